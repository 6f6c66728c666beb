// Stand-in (R8 name) for an ads SDK set-up callback: b(enabled, context, setup).
package app.ads.render;

import android.content.Context;

public interface dl0 {
    void b(boolean enabled, Context context, oh0 setup);
}
