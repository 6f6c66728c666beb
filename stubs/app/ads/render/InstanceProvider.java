// Stand-in for the ad SDK's provider graph: always hands out the instance it holds.
package app.ads.render;

public final class InstanceProvider<T> implements Provider<T> {
    public final T instance;

    public InstanceProvider(T instance) { this.instance = instance; }

    @Override
    public T get() { return instance; }
}
