// Stand-in for supplier helpers (Guava's Suppliers): Cached memoizes one instance for every get().
package base;

public final class Providers {
    public static final class Cached<T> implements Provider<T> {
        private final T value;

        public Cached(T value) {
            this.value = value;
        }

        @Override
        public T get() {
            return value;
        }
    }
}
