// Stand-in for Play Core ReviewInfo (R8 names): a() the review flow intent, b() whether it is a no-op.
package u7;

import android.app.PendingIntent;

public abstract class b_2 {
    public abstract PendingIntent a();

    public abstract boolean b();
}
