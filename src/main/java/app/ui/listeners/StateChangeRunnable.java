/*
 * Main-thread update of the main screen for one connection state change. Connecting and waiting
 * disable the connect buttons and advance the progress bar. Connected fills and recolors the bar,
 * fetches remote config and, when activity.connected is true, shows ads and starts TimerService.
 * Disconnected or stopped, unless ReconnectManager is active, resets the screen and stops the
 * timer. Separately, a title equal to a decoded value shows a toast and disconnects.
 */
package app.ui.listeners;

import android.content.Intent;
import android.graphics.Color;
import android.widget.Toast;

import com.belnono.airnetvpn.R;
import com.belnono.tunnel.activities.MainActivity;
import com.belnono.tunnel.service.TimerService;

import reconnect.ReconnectManager;
import vpnstatus.NotificationType;
import strings.StringDecoder;

public class StateChangeRunnable implements Runnable {
    public final StateChangeListener listener;
    public final NotificationType state;
    public final String text;
    public final String title;

    public StateChangeRunnable(StateChangeListener listener, NotificationType state, String text, String title) {
        this.listener = listener;
        this.state = state;
        this.text = text;
        this.title = title;
    }

    @Override
    public void run() {
        MainActivity activity = this.listener.activity;
        if (this.state == NotificationType.CONNECTING || this.state == NotificationType.WAITING) {
            activity.setConnectButtonsEnabled(false);
            activity.disconnectButton.setText(StringDecoder.decode("", ""));
            activity.infoView.setTextColor(activity.getResources().getColor(R.color.at));
            // While ReconnectManager.active is true, the info text is a decoded string instead of
            // R.string.db.
            if (ReconnectManager.active) {
                activity.infoView.setText(StringDecoder.decode("", ""));
            } else {
                activity.infoView.setText(activity.getString(R.string.db));
            }
            float progress = activity.progressBar.getProgress();
            // The bar moves in two steps. The first connecting or waiting event goes from 0 to 38,
            // and any later one goes to 72; so 0 becomes 38, then a second event gives 72.
            activity.progressBar.setProgressWithAnimation(progress == 0.0f ? 38.0f : 72.0f);
        } else if (this.state == NotificationType.CONNECTED) {
            // Protocol type 7 shows the state text passed in; all other types show R.string.da.
            if (activity.protocolType == 7) {
                activity.infoView.setText(this.text);
            } else {
                activity.infoView.setText(activity.getString(R.string.da));
            }
            activity.infoView.setTextColor(activity.getResources().getColor(R.color.ap));
            activity.disconnectButton.setText(StringDecoder.decode("", ""));
            activity.setConnectButtonsEnabled(false);
            activity.progressBar.setProgressWithAnimation(100.0f);
            activity.progressBar.setColor(Color.parseColor(StringDecoder.decode("", "")));
            activity.serviceStarted = false;
            activity.fetchRemoteConfig();
            if (activity.connected) {
                activity.loadBannerAd();
                activity.showInterstitialAd();
                activity.startService(new Intent(activity, TimerService.class));
            }
        } else if ((this.state == NotificationType.DISCONNECTED || this.state == NotificationType.STOPPED) && !ReconnectManager.active) {
            activity.infoView.setText(activity.getString(R.string.ed));
            activity.infoView.setTextColor(activity.getResources().getColor(R.color.at));
            activity.setConnectButtonsEnabled(true);
            activity.progressBar.setProgressWithAnimation(0.0f);
            activity.progressBar.setColor(activity.getResources().getColor(R.color.ar));
            TimerService timerService = activity.timerService;
            // The cancel, stop and stopService sequence runs only when activity.timerService is
            // non-null.
            if (timerService != null) {
                timerService.cancelTimer();
                activity.timerService.stopTimer();
                activity.stopService(new Intent(activity, TimerService.class));
            }
        }
        // This check runs after the state branches for every state, including states that none of
        // the branches handle.
        if (this.title.equals(StringDecoder.decode("", ""))) {
            Toast.makeText(this.listener.activity, StringDecoder.decode("", ""), Toast.LENGTH_SHORT).show();
            this.listener.activity.disconnect();
        }
    }
}
