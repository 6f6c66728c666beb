// Stand-in (R8 name) for an ads SDK value holding one int (a flag or count) fixed at construction.
package app.ads.render;

public final class ja0 {
    public final int a;

    public ja0(int a) {
        this.a = a;
    }
}
