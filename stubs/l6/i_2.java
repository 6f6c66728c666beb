// Stand-in for Play Core Task (R8 names): c adds a completion listener, f a success listener,
// o() is isSuccessful, k() getResult. Listeners run on completion, or at once when already complete.
package l6;

import java.util.ArrayList;
import java.util.List;

public class i_2<T> {
    private boolean done;
    private T result;
    private Exception error;
    private List<Object> listeners = new ArrayList<>();

    public i_2<T> c(d_2<T> listener) {
        add(listener);
        return this;
    }

    public i_2<T> f(f_2 listener) {
        add(listener);
        return this;
    }

    public synchronized boolean o() {
        return done && error == null;
    }

    public synchronized T k() {
        if (!done) throw new IllegalStateException("Task is not yet complete");
        if (error != null) throw new RuntimeException(error);
        return result;
    }

    boolean complete(T result, Exception error) {
        List<Object> waiting;
        synchronized (this) {
            if (done) return false;
            done = true;
            this.result = result;
            this.error = error;
            waiting = listeners;
            listeners = null;
        }
        for (Object l : waiting) call(l);
        return true;
    }

    private void add(Object listener) {
        synchronized (this) {
            if (!done) {
                listeners.add(listener);
                return;
            }
        }
        call(listener);
    }

    @SuppressWarnings("unchecked")
    private void call(Object listener) {
        if (listener instanceof d_2) ((d_2<T>) listener).d(this);
        else if (error == null) ((f_2) listener).c(result);
    }
}
