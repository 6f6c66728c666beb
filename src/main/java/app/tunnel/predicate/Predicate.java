/*
 * Single-method test of a value, returning true when it matches.
 */
package app.tunnel.predicate;

public interface Predicate<T> {
    boolean test(T t);
}
