// Stand-in for Play Core's review request (R8 names). This stand-in carries no Play Store service
// binding, so the request ends in the review API's internal error (-100).
package u7;

public class f_2 implements Runnable {
    private final l6.j source;

    public f_2(h_2 service, l6.j source, l6.j source2) {
        this.source = source;
    }

    @Override
    public void run() {
        source.d(new a_2(-100));
    }
}
