// Stand-in for Play Core's review service (R8 names): a is the connection, null when the Play Store
// app is not installed; b the package name; c the logger.
package u7;

import android.content.Context;
import android.content.pm.PackageManager;

public class h_2 {
    public static final v7.h_2 c = new v7.h_2("ReviewService");
    public final v7.q_2 a;
    public final String b;

    public h_2(Context context) {
        b = context.getPackageName();
        v7.q_2 connection = null;
        try {
            if (context.getPackageManager().getApplicationInfo("com.android.vending", 0).enabled) {
                connection = new v7.q_2(c);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // no Play Store app
        }
        a = connection;
    }
}
