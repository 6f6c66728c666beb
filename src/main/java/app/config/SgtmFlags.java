/*
 * Exposes two boolean flags read through a flag factory backed by a measurement content URI. Both
 * flags default to false. isAvailable always returns true, and the other two methods read the
 * current flag values.
 */
package app.config;

import android.net.Uri;

public final class SgtmFlags implements SgtmFeature {
    public static final Flag<Boolean> previewModeEnabled;
    public static final Flag<Boolean> sgtmServiceEnabled;

    static {
        Uri uri = FlagUris.contentUri("com.google.android.gms.measurement");
        // The factory is prepared once in the static initializer, before both flags are created
        // from it.
        FlagFactory factory = new FlagFactory(null, uri, "", "", true, false, false, false, null).prepare();
        Boolean disabled = Boolean.FALSE;
        previewModeEnabled = factory.createBoolean("measurement.sgtm.preview_mode_enabled", disabled);
        sgtmServiceEnabled = factory.createBoolean("measurement.sgtm.service", disabled);
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }

    @Override
    public final boolean isPreviewModeEnabled() {
        return previewModeEnabled.get().booleanValue();
    }

    @Override
    public final boolean isServiceEnabled() {
        return sgtmServiceEnabled.get().booleanValue();
    }
}
