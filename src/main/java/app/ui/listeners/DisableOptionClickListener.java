/*
 * On a dialog button click, writes false to one boolean preference and then calls applySettings.
 * apply() updates the in-memory preferences before returning, so applySettings reads the new
 * value.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.belnono.tunnel.activities.MainActivity;

import strings.StringDecoder;

public class DisableOptionClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public DisableOptionClickListener(MainActivity a) {
        activity = a;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.prefs.edit().putBoolean(StringDecoder.decode("", ""), false).apply();
        activity.applySettings();
    }
}
