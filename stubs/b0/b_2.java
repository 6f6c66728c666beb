// Stand-in for AndroidX ActivityCompat (R8 names): d() is requestPermissions.
package b0;

import android.app.Activity;

public class b_2 {
    public static void d(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
