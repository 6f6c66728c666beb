// Stand-in for Play Core (R8 name): once a request's task completes, its source leaves the connection's pending set.
package app.config;

public class p6_2 implements l6.d_2 {
    private final v7.q_2 connection;
    private final l6.j source;

    public p6_2(v7.q_2 connection, l6.j source) {
        this.connection = connection;
        this.source = source;
    }

    @Override
    public void d(l6.i_2 task) {
        synchronized (connection.f) {
            connection.e.remove(source);
        }
    }
}
