// Stand-in for Kotlin's PlatformImplementations: selectPlatform (defaultPlatformRandom) gives the fallback source.
package app.platform.base;

import app.platform.core.DefaultPlatform;
import app.platform.core.Platform;

public class BasePlatform {
    public Platform selectPlatform() {
        return new DefaultPlatform();
    }
}
