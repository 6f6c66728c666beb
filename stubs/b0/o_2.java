// Stand-in for AndroidX NotificationCompat.BigTextStyle (R8 names): the framework BigTextStyle.
package b0;

import android.app.Notification;

public class o_2 {
    final Notification.BigTextStyle s = new Notification.BigTextStyle();

    public void d(CharSequence text) {
        s.bigText(text);
    }
}
