// Stand-in for Volley's RequestQueue (R8 names): a sequence counter a, waiting requests by cache key b,
// current requests c, cache queue d, network queue e, cache f, network g, main-thread delivery h,
// network dispatchers i and cache dispatcher j (the caller starts them, as Volley's start() does).
package g2;

import android.os.Handler;
import android.os.Looper;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class o_2 {
    public final AtomicInteger a = new AtomicInteger();
    public final Map<String, Queue<m_2>> b = new HashMap<>();
    public final Set<m_2> c = new HashSet<>();
    public final PriorityBlockingQueue<m_2> d = new PriorityBlockingQueue<>();
    public final PriorityBlockingQueue<m_2> e = new PriorityBlockingQueue<>();
    public final h2.c_2 f;
    public final h2.a_2 g;
    public final Handler h = new Handler(Looper.getMainLooper());
    public final h_2[] i = new h_2[4];
    public c_2 j;

    public o_2(h2.c_2 cache, h2.a_2 network) {
        f = cache;
        g = network;
    }

    /** A request is done: it leaves the current set and the requests waiting on its cache key go on. */
    void finish(m_2 request) {
        synchronized (c) {
            c.remove(request);
        }
        if (request.y) {
            synchronized (b) {
                Queue<m_2> waiting = b.remove(request.m());
                if (waiting != null) {
                    d.addAll(waiting);
                }
            }
        }
    }
}
