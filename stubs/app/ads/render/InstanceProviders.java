// Stand-in for the ad SDK's provider graph.
package app.ads.render;

import java.util.Objects;

public final class InstanceProviders {
    public static <T> InstanceProvider<T> forInstance(T instance) {
        return new InstanceProvider<>(Objects.requireNonNull(instance, "instance"));
    }

    public static <T> InstanceProvider<T> forNullable(T instance) { return new InstanceProvider<>(instance); }
}
