// Stand-in for Play Core ReviewManager (R8 names): q the review service, r the main-thread handler.
package v5;

import android.os.Handler;
import android.os.Looper;

public class c_2 {
    public final Object q;
    public final Object r = new Handler(Looper.getMainLooper());

    public c_2(u7.h_2 service) {
        q = service;
    }
}
