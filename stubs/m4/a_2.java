// Stand-in for the ad SDK (R8 names): the app-open ad and its load callback (see v4.a_2).
package m4;

import android.app.Activity;
import android.content.Context;

public class a_2 extends v4.a_2 {
    public static void b(Context context, String unit, k4.e_2 request, int orientation, a_3 callback) {
        a(new a_2(), callback);
    }

    public void d(Activity activity) {
        f(null);
    }

    public abstract static class a_3 extends v4.b_2 {}
}
