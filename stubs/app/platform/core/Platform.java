// Stand-in for the Kotlin standard library's platform random source (kotlin.random.Random as the platform gives it).
package app.platform.core;

public abstract class Platform {
}
