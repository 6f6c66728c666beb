// Stand-in for the ad SDK (R8 names): the interstitial ad, and the base of the app-open and rewarded ads.
// No network: a load hands a new ad to s(...) on the main thread; showing calls the full-screen callback
// in the documented order (shown, [reward], dismissed). An ad shows once; showing it again fails to show.
package v4;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class a_2 {
    public ad.g_2 a;
    public boolean d;

    public static void b(Context context, String unit, k4.e_2 request, b_2 callback) {
        a(new a_2(), callback);
    }

    public static void a(a_2 ad, b_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.s(ad));
    }

    public void c(ad.g_2 callback) {
        a = callback;
    }

    public void e(Activity activity) {
        f(null);
    }

    public void f(Runnable reward) {
        ad.g_2 cb = a != null ? a : new ad.g_2() {};
        if (d) {
            cb.q(new k4.a_2(1, "The ad has already been shown."));
            return;
        }
        d = true;
        cb.u();
        if (reward != null) {
            reward.run();
        }
        cb.o();
    }
}
