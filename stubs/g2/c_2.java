// Stand-in for Volley's CacheDispatcher (R8 names): serves requests from the cache when it holds a fresh
// body, else passes them to the network queue; stops when u is set and it is interrupted.
package g2;

import android.os.Handler;
import java.util.concurrent.BlockingQueue;

public class c_2 extends Thread {
    public volatile boolean u;
    final BlockingQueue<m_2> a;
    final BlockingQueue<m_2> b;
    final h2.c_2 c;
    final Handler d;

    public c_2(BlockingQueue<m_2> cacheQueue, BlockingQueue<m_2> networkQueue, h2.c_2 cache, Handler delivery) {
        a = cacheQueue;
        b = networkQueue;
        c = cache;
        d = delivery;
    }

    @Override
    public void run() {
        while (true) {
            m_2 request;
            try {
                request = a.take();
            } catch (InterruptedException e) {
                if (u) {
                    return;
                }
                continue;
            }
            request.g("cache-queue-take");
            byte[] body = c.a(request.m());
            if (body == null) {
                request.g("cache-miss");
                b.add(request);
            } else {
                request.g("cache-hit");
                request.post(d, body, null);
            }
        }
    }
}
