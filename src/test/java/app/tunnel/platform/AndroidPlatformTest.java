/*
 * Checks that selectPlatform returns a ModernPlatform at the SDK level Robolectric runs these
 * tests on.
 */
package app.tunnel.platform;

import static org.junit.Assert.assertSame;

import app.platform.modern.ModernPlatform;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AndroidPlatformTest {
    // Android 15 (the tests' SDK): ThreadLocalRandom from Android 14 on.
    @Test
    public void picksThePlatformBySdkLevel() {
        assertSame(ModernPlatform.class, new AndroidPlatform().selectPlatform().getClass());
    }
}
