// Stand-in for FCM RemoteMessage (R8 names): j() is getNotification(), from the gcm.notification.* / gcm.n.* extras.
package s9;

import android.os.Bundle;

public class x_2 {
    /**
     * Holds only title and body, whereas FCM's Notification also has icon, tag and localization
     * keys.
     */
    public static class a_2 {
        public final String a, b;

        a_2(String title, String body) {
            a = title;
            b = body;
        }
    }

    public final Bundle bundle;
    private a_2 notification;

    public x_2(Bundle bundle) {
        this.bundle = bundle;
    }

    public a_2 j() {
        if (notification == null) {
            boolean has = false;
            for (String key : bundle.keySet()) {
                has |= key.startsWith("gcm.notification.") || key.startsWith("gcm.n.");
            }
            if (has) notification = new a_2(get("title"), get("body"));
        }
        return notification;
    }

    private String get(String name) {
        String v = bundle.getString("gcm.notification." + name);
        return v != null ? v : bundle.getString("gcm.n." + name);
    }
}
