// Stand-in (R8 name) for an ads SDK class whose nested a_2 is a listener with c().
package k4;

public final class q_2 {
    public interface a_2 {
        void c();
    }
}
