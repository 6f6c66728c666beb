// Stand-in for kotlinx.coroutines' DispatchedContinuation (R8 name): u the continuation, w its thread-context count.
package yc;

public class h_2<T> implements ic.d_2<T> {
    public final ic.d_2<T> u;
    public final Object w = 0;

    public h_2(ic.d_2<T> continuation) {
        this.u = continuation;
    }

    @Override
    public ic.f_2 getContext() {
        return u.getContext();
    }

    @Override
    public void g(Object result) {
        u.g(result);
    }
}
