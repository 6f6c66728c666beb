// Stand-in for the Kotlin standard library's platform random source (kotlin.random.Random as the platform gives it).
package app.platform.core;

import java.util.Random;

public abstract class Platform {
    public abstract Random random();
}
