// Stand-in for the consent SDK: the consent-information update listeners (a() updated; a(error) failed).
package menus;

public final class MenuCallbacks {
    public interface ItemListener {
        void a();
    }

    public interface ContextListener {
        void a(x7.d_2 error);
    }
}
