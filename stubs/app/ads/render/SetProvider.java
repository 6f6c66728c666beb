// Stand-in for the ad SDK's provider graph: the set of its providers' values and its
// collection providers' members.
package app.ads.render;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class SetProvider implements Provider<Set<Object>> {
    /** Initial size of the set handed out when it would be smaller. */
    public static final int SIZE_HINT = 16;
    public final List<Provider<?>> providers;
    public final List<Provider<?>> collections;

    public SetProvider(List<Provider<?>> providers, List<Provider<?>> collections) {
        this.providers = new ArrayList<>(providers);
        this.collections = new ArrayList<>(collections);
    }

    @Override
    public Set<Object> get() {
        Set<Object> set = new LinkedHashSet<>(Math.max(SIZE_HINT, providers.size() * 2));
        for (Provider<?> p : providers) set.add(p.get());
        for (Provider<?> c : collections) {
            // A stand-in factory in a collection slot gives one product, which then counts as one member.
            Object members = c.get();
            if (members instanceof Collection) set.addAll((Collection<?>) members); else set.add(members);
        }
        return set;
    }
}
