// Stand-in for Kotlin's FallbackThreadLocalRandom, the platform chosen before Android 14.
package app.platform.core;

public class DefaultPlatform extends Platform {
}
