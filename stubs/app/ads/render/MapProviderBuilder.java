// Stand-in for the ad SDK's provider graph.
package app.ads.render;

import java.util.LinkedHashMap;

public final class MapProviderBuilder {
    public final LinkedHashMap<Object, Provider<?>> entries;

    public MapProviderBuilder(int size) { entries = new LinkedHashMap<>(Math.max(size * 4 / 3 + 1, 2)); }

    public MapProvider build() { return new MapProvider(entries); }
}
