/*
 * Receives a result object and casts it to q7.a_2. When its field a is 2 and a(q7.c_2.c(0)) is not
 * null, it calls updateManager.b with type 0, the activity and request code 1. A
 * SendIntentException is caught and dropped, so nothing is retried.
 */
package app.ui.listeners;

import android.content.IntentSender;

import com.belnono.tunnel.activities.MainActivity;

public class UpdateResolutionListener implements l6.f_2 {

    public final MainActivity activity;
    public final q7.b_2 updateManager;
    private static final int REQUEST_CODE = 1;

    public UpdateResolutionListener(MainActivity activity, q7.b_2 updateManager) {
        this.activity = activity;
        this.updateManager = updateManager;
    }

    @Override
    public void c(Object result) {
        q7.a_2 info = (q7.a_2) result;
        // 2: an update is available
        if (info.a == 2
                && info.a(q7.c_2.c(0)) != null) {
            try {
                updateManager.b(info, 0, activity, REQUEST_CODE);
            } catch (IntentSender.SendIntentException ignored) {
            }
        }
    }
}
