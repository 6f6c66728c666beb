// Stand-in for Volley's BasicNetwork (R8 names): performs a request over the stack; a non-2xx status is an
// error; Cache-Control max-age gives the body's freshness.
package h2;

import g2.m_2;
import g2.p;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class a_2 {
    final f_2 a;

    public a_2(f_2 stack) {
        a = stack;
    }

    public p a(m_2 request) throws IOException {
        HttpURLConnection connection = a.a(request.v);
        try {
            int code = connection.getResponseCode();
            if (code < 200 || code > 299) {
                throw new IOException("HTTP " + code + " for " + request.v);
            }
            // Only max-age counts here, unlike Volley, whose HttpHeaderParser also reads Expires,
            // no-cache, no-store and must-revalidate.
            long ttl = 0;
            String cacheControl = connection.getHeaderField("Cache-Control");
            if (cacheControl != null) {
                for (String token : cacheControl.split(",")) {
                    token = token.trim();
                    if (token.startsWith("max-age=")) {
                        try {
                            ttl = Long.parseLong(token.substring(8)) * 1000;
                        } catch (NumberFormatException ignored) {}
                    }
                }
            }
            try (InputStream in = connection.getInputStream()) {
                return new p(in.readAllBytes(), ttl);
            }
        } finally {
            connection.disconnect();
        }
    }
}
