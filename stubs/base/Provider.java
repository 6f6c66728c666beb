// Stand-in for a supplier interface (Guava's Supplier as the measurement SDK carries it).
package base;

public interface Provider<T> {
    T get();
}
