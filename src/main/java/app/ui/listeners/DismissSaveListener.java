/*
 * Saves the checkbox state to a boolean preference each time the dialog is dismissed. A dismiss
 * listener runs whether a button, back press or code closed the dialog, so the choice is saved on
 * every path.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.widget.CheckBox;

import com.belnono.tunnel.activities.MainActivity;

import strings.StringDecoder;

public class DismissSaveListener implements DialogInterface.OnDismissListener {
    public final MainActivity activity;
    public final CheckBox rememberCheckBox;

    public DismissSaveListener(MainActivity a, CheckBox cb) {
        activity = a;
        rememberCheckBox = cb;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.prefs.edit().putBoolean(StringDecoder.decode("", ""), rememberCheckBox.isChecked()).apply();
    }
}
