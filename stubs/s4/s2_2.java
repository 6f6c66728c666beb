// Stand-in for the ad SDK (R8 names): the SDK entry; d(...) initializes (nothing to start here) and tells
// the listener on the main thread.
package s4;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class s2_2 {
    public static final s2_2 a = new s2_2();

    public static s2_2 c() {
        return a;
    }

    public void d(Context context, String appId, q4.b_2 listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(new q4.a_2()));
    }
}
