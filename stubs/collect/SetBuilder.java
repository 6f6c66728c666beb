// Stand-in for the ad SDK's provider graph: collects providers for a SetProvider.
package collect;

import app.ads.render.Provider;
import app.ads.render.SetProvider;
import java.util.ArrayList;
import java.util.List;

public final class SetBuilder {
    private final List<Provider<?>> providers;
    private final List<Provider<?>> collections;

    public SetBuilder(int providerCount, int collectionCount) {
        providers = new ArrayList<>(providerCount);
        collections = new ArrayList<>(collectionCount);
    }

    public SetBuilder add(Provider<?> provider) { providers.add(provider); return this; }

    public SetBuilder addAll(Provider<?> collection) { collections.add(collection); return this; }

    public SetProvider build() { return new SetProvider(providers, collections); }
}
