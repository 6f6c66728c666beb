// Stand-in for the ad SDK's provider graph: gives its keyed providers, in insertion order.
package app.ads.render;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MapProvider implements Provider<Map<Object, Provider<?>>> {
    /** Initial capacity of a builder that is given no size. */
    public static final int CAPACITY = 16;
    public final Map<Object, Provider<?>> entries;

    public MapProvider(Map<Object, Provider<?>> entries) {
        this.entries = Collections.unmodifiableMap(new LinkedHashMap<>(entries));
    }

    @Override
    public Map<Object, Provider<?>> get() { return entries; }
}
