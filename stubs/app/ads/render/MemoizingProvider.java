// Stand-in for the ad SDK's provider graph: computes once, then hands the same object.
package app.ads.render;

import java.util.Objects;

public final class MemoizingProvider<T> implements Provider<T> {
    public static final Object UNINITIALIZED = new Object();
    private Provider<T> delegate;
    private Object instance = UNINITIALIZED;

    public MemoizingProvider(Provider<T> delegate) { this.delegate = Objects.requireNonNull(delegate); }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized T get() {
        if (instance == UNINITIALIZED) {
            instance = delegate.get();
            delegate = null;
        }
        return (T) instance;
    }
}
