/*
 * Broadcast receiver that puts the result of NetworkUtils.getLocalIpAddress() into the main
 * screen's local IP text view whenever a broadcast reaches it. The intent's contents are not read.
 */
package app.ui.listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.config.NetworkUtils;

import com.belnono.tunnel.activities.MainActivity;

public class IpReceiver extends BroadcastReceiver {
    public final MainActivity activity;

    public IpReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.activity.localIpView.setText(NetworkUtils.getLocalIpAddress());
    }
}
