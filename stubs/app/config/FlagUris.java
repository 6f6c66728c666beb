// Stand-in for Phenotype's content URIs: one per configuration package, on Google Play services' provider.
package app.config;

import android.net.Uri;

public final class FlagUris {
    public static Uri contentUri(String configPackage) {
        return Uri.parse("content://com.google.android.gms.phenotype/" + Uri.encode(configPackage));
    }
}
