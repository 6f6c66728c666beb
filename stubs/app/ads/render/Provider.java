// Stand-in for the ad SDK's provider graph: hands out a value on each get().
package app.ads.render;

public interface Provider<T> {
    T get();
}
