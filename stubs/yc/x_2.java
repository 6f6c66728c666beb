// Stand-in for kotlinx.coroutines' ThreadContextKt (R8 name): no thread-context elements exist here, so updating
// gives a_5 (NO_THREAD_ELEMENTS) and restoring does nothing.
package yc;

public final class x_2 {
    public static final Object a_5 = new Object();

    public static Object b(ic.f_2 context, Object countOrElement) {
        return a_5;
    }

    public static void a(ic.f_2 context, Object oldState) {
    }
}
