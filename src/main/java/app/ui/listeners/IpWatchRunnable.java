/*
 * One polling step, run on the IPHunterActivity handler, that checks whether the device's local IP
 * starts with one of the wanted prefixes. Each run ends in one of three outcomes: keep polling, no
 * match, or match. A match logs, shows a toast and calls IPHunterActivity.onTargetFound. A miss
 * starts InteractionService with SERVICE_ACTION, waits a delay set by a preference, resets the
 * connection and reposts this runnable one second later. Polling stops once activity.running is
 * false.
 */
package app.ui.listeners;

import android.content.Intent;
import android.os.Handler;
import android.widget.Toast;

import app.config.NetworkUtils;
import strings.StringDecoder;

import com.belnono.tunnel.activities.IPHunterActivity;
import com.belnono.tunnel.service.InteractionService;

public class IpWatchRunnable implements Runnable {
    public final IPHunterActivity activity;
    /**
     * Holds either one prefix or several joined by a decoded separator. run() splits the string
     * only when that separator is present.
     */
    public final String wantedPrefixes;
    
    public IpWatchRunnable(IPHunterActivity activity, String wantedPrefixes) {
        this.activity = activity;
        this.wantedPrefixes = wantedPrefixes;
    }
    
    @Override
    public void run() {
        String currentIp = NetworkUtils.getLocalIpAddress();
        // -1: keep polling, 0: no prefix matched, 1: a prefix matched
        int result = -1;

        // When running is false, result stays -1, and the final branch then does not repost, which
        // ends the loop.
        if (activity.running) {
            // This IP value leaves result at -1, so the step is simply retried after 1 second
            // rather than counted as a miss.
            if (currentIp.equals(StringDecoder.decode("", ""))) {
                activity.log(StringDecoder.decode("", ""));
            } else {
                activity.log(StringDecoder.decode("", "") + currentIp);
                if (wantedPrefixes.contains(StringDecoder.decode("", ""))) {
                    for (String prefix : wantedPrefixes.split(StringDecoder.decode("", ""))) {
                        if (currentIp.startsWith(prefix)) {
                            result = 1;
                            break;
                        }
                    }
                } else if (currentIp.startsWith(wantedPrefixes)) {
                    result = 1;
                }
                if (result != 1) {
                    result = 0;
                    activity.log(StringDecoder.decode("", ""));
                }
            }
        }
        
        if (result == 1) {
            activity.log(StringDecoder.decode("", "") + currentIp);
            Toast.makeText(activity, StringDecoder.decode("", ""), Toast.LENGTH_SHORT).show();
            IPHunterActivity.onTargetFound(activity);
        } else if (result == 0) {
            if (activity.running) {
                activity.log(StringDecoder.decode("", ""));
                activity.startService(new Intent(activity, InteractionService.class).setAction(IPHunterActivity.SERVICE_ACTION));
                Handler handler = activity.handler;
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (!activity.running) {
                            return;
                        }
                        activity.resetConnection();
                        activity.handler.postDelayed(IpWatchRunnable.this, 1000);
                    }
                };
                // The delay is an int preference in seconds, defaulting to 5. For example, 5 gives
                // 5 × 1000 = 5000 ms before resetConnection runs and this runnable is reposted.
                handler.postDelayed(runnable, activity.prefs.getInt(StringDecoder.decode("", ""), 5) * 1000L);
            }
        } else {
            if (activity.running) {
                activity.handler.postDelayed(this, 1000L);
            }
        }
    }
}
