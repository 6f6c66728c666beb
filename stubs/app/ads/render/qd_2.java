// Stand-in for the consent SDK (R8 names): a task run on the form view's thread; 9 fills the form (b6.w_2.a()).
package app.ads.render;

public class qd_2 implements Runnable {
    public final Object a;
    public final int b;

    public qd_2(Object client, int task) {
        a = client;
        b = task;
    }

    @Override
    public void run() {
        if (b == 9) {
            ((b6.w_2) a).a();
        }
    }
}
