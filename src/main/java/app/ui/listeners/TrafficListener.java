/*
 * Traffic callback that moves to the activity's handler. Only while NotificationHelper reports
 * active, it writes the formatted up and down totals into the upload and download views.
 */
package app.ui.listeners;

import app.config.NetworkUtils;

import com.belnono.tunnel.activities.MainActivity;

import vpnstatus.NotificationHelper;

public class TrafficListener implements NotificationHelper.TrafficListener {
    public final MainActivity activity;

    public TrafficListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTraffic(final long up, final long down, long netUp, long netDown) {
        this.activity.handler.post(new Runnable() {
            @Override
            public void run() {
                // The active check runs when the posted runnable executes, not when the callback
                // fires.
                if (NotificationHelper.isActive()) {
                    activity.uploadView.setText(NetworkUtils.formatBytes(up));
                    activity.downloadView.setText(NetworkUtils.formatBytes(down));
                }
            }
        });
    }
}
