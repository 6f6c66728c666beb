// Stand-in for AndroidX NotificationCompat.Builder (R8 names); a() hands on to the framework Notification.Builder.
package b0;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

public class p {
    private final Context context;
    private final String channelId;
    private CharSequence title, text;
    private o_2 style;
    public final Notification u = new Notification();
    public PendingIntent g;
    public int j;

    public p(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        u.when = System.currentTimeMillis();
    }

    public void e(int flag, boolean on) {
        if (on) u.flags |= flag;
        else u.flags &= ~flag;
    }

    public void d(CharSequence title) {
        this.title = title;
    }

    public void c(CharSequence text) {
        this.text = text;
    }

    public void g(o_2 style) {
        this.style = style;
    }

    /**
     * Only these fields reach the framework builder; sound, vibration, lights and other fields set
     * on u are dropped, whereas NotificationCompat copies them over.
     */
    public Notification a() {
        Notification.Builder b = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(context, channelId) : new Notification.Builder(context);
        b.setWhen(u.when).setSmallIcon(u.icon).setContentTitle(title).setContentText(text)
                .setContentIntent(g).setDefaults(u.defaults).setPriority(j);
        if (style != null) b.setStyle(style.s);
        Notification n = b.build();
        n.flags |= u.flags;
        return n;
    }
}
