/*
 * Chooses a platform implementation from the Android SDK level, which is read once by reflection
 * into a static holder. The lookup therefore also runs where the Android Build class is absent.
 */
package app.tunnel.platform;

import app.platform.base.BasePlatform;
import app.platform.core.DefaultPlatform;
import app.platform.core.Platform;
import app.platform.modern.ModernPlatform;

public class AndroidPlatform extends BasePlatform {
    @Override
    public Platform selectPlatform() {
        Integer sdkInt = SdkVersionHolder.sdkInt;

        // An unknown level counts as new: null or 34 picks ModernPlatform, and 33 picks
        // DefaultPlatform.
        boolean isAtLeast14 = sdkInt == null || sdkInt >= 34;
        return isAtLeast14 ? new ModernPlatform() : new DefaultPlatform();
    }

    public static final class SdkVersionHolder {
        public static final Integer sdkInt = sdkInt();

        private static Integer sdkInt() {
            Integer version;
            try {
                Class<?> versionClass = Class.forName("android.os.Build$VERSION");
                Object sdkInt = versionClass.getField("SDK_INT").get(null);
                version = sdkInt instanceof Integer ? (Integer) sdkInt : null;
            } catch (Throwable ex) {
                // Any reflection failure, including a missing Build class or field, leaves the
                // level unknown.
                version = null;
            }
            // Only a positive SDK level counts as known.
            return version != null && version > 0 ? version : null;
        }
    }
}
