// Stand-in for Volley's Request (R8 names): url v, queue x, sequence w, should-cache y, error listener z;
// a(body) hands a body to its listener.
package g2;

import android.os.Handler;

public abstract class m_2 implements Comparable<m_2> {
    public final String v;
    public final p.a_2 z;
    public o_2 x;
    public int w;
    public boolean y = true;

    public m_2(String url, p.a_2 errorListener) {
        v = url;
        z = errorListener;
    }

    public void g(String marker) {
        if (u_2.a) {
            u_2.d("%d %s %s", w, marker, v);
        }
    }

    public String m() {
        return v;
    }

    public abstract void a(byte[] body);

    /** Delivers the body, or the error, on the delivery's thread, then finishes the request. */
    void post(Handler delivery, byte[] body, Exception error) {
        delivery.post(() -> {
            g(error == null ? "done" : "error");
            if (x != null) {
                x.finish(this);
            }
            if (error != null) {
                if (z != null) {
                    z.a(error);
                }
            } else {
                a(body);
            }
        });
    }

    @Override
    public int compareTo(m_2 other) {
        return Integer.compare(w, other.w);
    }
}
