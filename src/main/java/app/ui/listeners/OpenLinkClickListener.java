/*
 * On a dialog button click, builds an Intent from a decoded action string and a decoded URI and
 * starts it from the activity. The button index and the dialog are ignored, so every button wired
 * to this listener does the same thing.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.belnono.tunnel.activities.MainActivity;

import strings.StringDecoder;

public class OpenLinkClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public OpenLinkClickListener(MainActivity a) {
        activity = a;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent browserIntent = new Intent(StringDecoder.decode("", ""), Uri.parse(StringDecoder.decode("", "")));
        activity.startActivity(browserIntent);
    }
}
