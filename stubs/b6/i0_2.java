// Stand-in (R8 name) for the consent SDK's main-thread Handler.
package b6;

import android.os.Handler;
import android.os.Looper;

public final class i0_2 {
    public static final Handler a = new Handler(Looper.getMainLooper());
}
