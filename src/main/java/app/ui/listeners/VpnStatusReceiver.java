/*
 * Dispatches on an int status extra from the broadcast. Values 1, 2 and 3 update a notification
 * with the ERROR, WARNING and INFO types, all using R.string.az. Value 4 writes the elapsed time
 * and two strings into three of the activity's text views. A missing extra gives -1, and any value
 * that does not match a case does nothing.
 */
package app.ui.listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belnono.airnetvpn.R;
import com.belnono.tunnel.activities.MainActivity;

import vpnstatus.NotificationHelper;
import vpnstatus.NotificationType;
import strings.StringDecoder;

public class VpnStatusReceiver extends BroadcastReceiver {
    public final MainActivity activity;

    public VpnStatusReceiver(MainActivity a) {
        activity = a;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int status = intent.getIntExtra(StringDecoder.decode("", ""), -1);
        switch (status) {
            case 1:
                NotificationHelper.updateState(
                        StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                        R.string.az, NotificationType.ERROR);
                break;
            case 2:
                NotificationHelper.updateState(
                        StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                        R.string.az, NotificationType.WARNING);
                break;
            case 3:
                // If this extra is absent, remaining is null and the string concatenation below
                // inserts the text "null".
                String remaining = intent.getStringExtra(StringDecoder.decode("", ""));
                NotificationHelper.updateState(
                        StringDecoder.decode("", ""), StringDecoder.decode("", "")
                                + remaining + StringDecoder.decode("", ""),
                        R.string.az, NotificationType.INFO);
                break;
            case 4:
                // A missing elapsed extra defaults to 0 before it is formatted with the activity.
                int elapsed = intent.getIntExtra(StringDecoder.decode("", ""), 0);
                activity.statusView.setText(MainActivity.formatDuration(activity, elapsed));
                // getStringExtra returns null when the extra is missing, and setText(null) shows
                // empty text.
                activity.uploadView.setText(intent.getStringExtra(StringDecoder.decode("", "")));
                activity.downloadView.setText(intent.getStringExtra(StringDecoder.decode("", "")));
                break;
        }
    }
}
