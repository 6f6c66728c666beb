// Stand-in for kotlinx.coroutines' DispatchedTask (R8 name): h takes the state, d gives its exception, e its value.
package wc;

public abstract class h0<T> {
    public abstract Object h();

    public Throwable d(Object state) {
        return state instanceof Throwable ? (Throwable) state : null;
    }

    public Object e(Object state) {
        return state;
    }
}
