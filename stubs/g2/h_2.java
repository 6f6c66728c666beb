// Stand-in for Volley's NetworkDispatcher (R8 names): performs each request of the network queue, caches
// the body and delivers it (or the error); stops when u is set and it is interrupted.
package g2;

import android.os.Handler;
import java.util.concurrent.BlockingQueue;

public class h_2 extends Thread {
    public volatile boolean u;
    final BlockingQueue<m_2> a;
    final h2.a_2 b;
    final h2.c_2 c;
    final Handler d;

    public h_2(BlockingQueue<m_2> networkQueue, h2.a_2 network, h2.c_2 cache, Handler delivery) {
        a = networkQueue;
        b = network;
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
            request.g("network-queue-take");
            try {
                p response = b.a(request);
                if (request.y) {
                    c.b(request.m(), response);
                }
                request.post(d, response.a, null);
            } catch (Exception e) {
                request.post(d, null, e);
            }
        }
    }
}
