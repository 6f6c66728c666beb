// Stand-in for Play Core's "bind and run" step (R8 names): runs the request on the connection's thread.
package v7;

public class k_2 implements Runnable {
    private final Runnable call;

    public k_2(q_2 connection, l6.j source, Runnable call) {
        this.call = call;
    }

    @Override
    public void run() {
        call.run();
    }
}
