// Stand-in for the ad SDK's provider graph.
package app.ads.render;

import java.util.LinkedHashMap;

public final class MapFactoryBuilder {
    public final LinkedHashMap<Object, Provider<?>> mapEntries = new LinkedHashMap<>(MapProvider.CAPACITY);

    public MapProvider create() { return new MapProvider(mapEntries); }
}
