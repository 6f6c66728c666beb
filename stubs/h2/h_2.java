// Stand-in for Volley's StringRequest (R8 names): a GET whose body (UTF-8) goes to the listener.
package h2;

import g2.m_2;
import g2.p;
import java.nio.charset.StandardCharsets;

public class h_2 extends m_2 {
    final p.b_2<String> u;

    public h_2(String url, p.b_2<String> listener, p.a_2 errorListener) {
        super(url, errorListener);
        u = listener;
    }

    @Override
    public void a(byte[] body) {
        if (u != null) {
            u.a(new String(body, StandardCharsets.UTF_8));
        }
    }
}
