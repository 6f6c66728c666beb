// Stand-in for Volley's Response (R8 names): a network answer (body a, freshness b in ms) and the listeners,
// b_2 for the result and a_2 for an error, with nothing to override.
package g2;

public class p {
    public final byte[] a;
    public final long b;

    public p(byte[] body, long ttlMillis) {
        a = body;
        b = ttlMillis;
    }

    public interface b_2<T> {
        default void a(T response) {}
    }

    public interface a_2 {
        default void a(Exception error) {}
    }
}
