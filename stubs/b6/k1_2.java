// Stand-in for the consent SDK (R8 names): the consent-information requester; c runs requests on the main thread.
package b6;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class k1_2 {
    public final a_2 a;
    public final Executor c = new Handler(Looper.getMainLooper())::post;

    public k1_2(a_2 store) {
        a = store;
    }
}
