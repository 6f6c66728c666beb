// Stand-in for Play Core's service connection (R8 names): f its lock, e the pending task sources,
// k the request count, b the logger, a() the handler of its own thread.
package v7;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class q_2 {
    public final h_2 b;
    public final Object f = new Object();
    public final Set<l6.j> e = new HashSet<>();
    public final AtomicInteger k = new AtomicInteger();
    private Handler handler;

    public q_2(h_2 logger) {
        b = logger;
    }

    public synchronized Handler a() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread(b.a, 10);
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }
}
