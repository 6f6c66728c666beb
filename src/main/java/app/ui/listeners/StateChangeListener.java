/*
 * Moves connection state callbacks onto the main thread. Each onStateChanged posts a
 * StateChangeRunnable carrying the type, text and title to the activity's handler; the int state
 * and intent are not passed on. onMessage does nothing.
 */
package app.ui.listeners;

import android.content.Intent;

import com.belnono.tunnel.activities.MainActivity;

import vpnstatus.NotificationHelper;
import vpnstatus.NotificationType;

public class StateChangeListener implements NotificationHelper.StateCallback {
    public final MainActivity activity;

    public StateChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(String title, String text, int state, NotificationType type, Intent intent) {
        this.activity.handler.post(new StateChangeRunnable(this, type, text, title));
    }

    @Override
    public void onMessage(String message) {
    }
}
