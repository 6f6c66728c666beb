// Stand-in for kotlinx.coroutines' CoroutineContextKt (R8 name): b (updateUndispatchedCompletion) finds no
// undispatched coroutine, as none exist here.
package wc;

public final class t {
    public static q1_2 b(ic.d_2 continuation, ic.f_2 context, Object oldValue) {
        return null;
    }
}
