// Stand-in for Kotlin's PlatformThreadLocalRandom: java.util.concurrent.ThreadLocalRandom (Android 14+ / JDK).
package app.platform.modern;

import app.platform.core.Platform;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public class ModernPlatform extends Platform {
    @Override
    public Random random() {
        return ThreadLocalRandom.current();
    }
}
