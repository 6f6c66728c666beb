// Stand-in for Kotlin's PlatformThreadLocalRandom: java.util.concurrent.ThreadLocalRandom (Android 14+ / JDK).
package app.platform.modern;

import app.platform.core.Platform;

public class ModernPlatform extends Platform {
}
