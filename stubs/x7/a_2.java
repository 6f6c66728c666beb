// Stand-in for the consent SDK (R8 names): the consent form, and its dismissed listener (error null when closed).
package x7;

public interface a_2 {
    interface a_3 {
        void a(d_2 error);
    }
}
