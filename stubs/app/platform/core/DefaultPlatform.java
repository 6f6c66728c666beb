// Stand-in for Kotlin's FallbackThreadLocalRandom: one java.util.Random per thread.
package app.platform.core;

public class DefaultPlatform extends Platform {
}
