/*
 * Timer task that refreshes the main screen's connection time and traffic on the UI thread while
 * NotificationHelper reports active. The protocol type picks the start time. Types 0 and 1 use
 * VPNService.startTime and update only the duration. Types 4 to 6 use UDPService.startTime and
 * type 10 uses WGService.startTime; both also show sent and received bytes from the SpeedTracker
 * passed in. Any other type changes nothing.
 */
package app.ui.listeners;

import android.os.SystemClock;
import android.widget.TextView;

import com.belnono.tunnel.activities.MainActivity;
import com.belnono.tunnel.service.UDPService;
import com.belnono.tunnel.service.VPNService;
import com.belnono.tunnel.service.WGService;

import java.util.TimerTask;

import app.core.TrafficMonitor;
import vpnstatus.NotificationHelper;

public class UptimeUpdateTask extends TimerTask {
    public final MainActivity activity;
    public final TrafficMonitor.SpeedTracker stats;

    public UptimeUpdateTask(MainActivity activity, TrafficMonitor.SpeedTracker stats) {
        this.activity = activity;
        this.stats = stats;
    }

    @Override
    public void run() {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TextView textView;
                String shownText;
                if (NotificationHelper.isActive()) {
                    MainActivity activity = UptimeUpdateTask.this.activity;
                    int type = activity.protocolType;
                    // Each branch leaves its last view and text in textView and shownText for the
                    // single setText after the chain.
                    if (type == 0 || type == 1) {
                        textView = activity.statusView;
                        // Elapsed milliseconds are cast to int before dividing by 1000, so 90,500
                        // ms becomes 90 seconds.
                        shownText = MainActivity.formatDuration(activity, (int) (SystemClock.elapsedRealtime() - VPNService.startTime) / 1000);
                    } else if (type == 4 || type == 5 || type == 6) {
                        activity.statusView.setText(MainActivity.formatDuration(activity, (int) (SystemClock.elapsedRealtime() - UDPService.startTime) / 1000));
                        activity.uploadView.setText(stats.formatBytes(stats.getSent(), false));
                        textView = activity.downloadView;
                        shownText = stats.formatBytes(stats.getReceived(), false);
                    } else if (type == 10) {
                        activity.statusView.setText(MainActivity.formatDuration(activity, (int) (SystemClock.elapsedRealtime() - WGService.startTime) / 1000));
                        activity.uploadView.setText(stats.formatBytes(stats.getSent(), false));
                        textView = activity.downloadView;
                        shownText = stats.formatBytes(stats.getReceived(), false);
                    } else {
                        return;
                    }
                    textView.setText(shownText);
                }
            }
        });
    }
}
