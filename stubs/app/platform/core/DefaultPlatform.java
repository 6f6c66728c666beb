// Stand-in for Kotlin's FallbackThreadLocalRandom: one java.util.Random per thread.
package app.platform.core;

import java.util.Random;

public class DefaultPlatform extends Platform {
    private static final ThreadLocal<Random> RANDOM = ThreadLocal.withInitial(Random::new);

    @Override
    public Random random() {
        return RANDOM.get();
    }
}
