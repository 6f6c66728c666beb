// Stand-in for Google Play services' ObjectWrapper: wraps an object to hand it to a service.
package dynamic;

public final class Holder<T> {
    private final T value;

    public Holder(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }
}
