// Stand-in for Kotlin's PlatformThreadLocalRandom, the platform chosen from Android 14.
package app.platform.modern;

import app.platform.core.Platform;

public class ModernPlatform extends Platform {
}
