/*
 * Dialog button handler that starts an activity chosen by a decoded intent action and category.
 * FLAG_ACTIVITY_NEW_TASK is set, and the launch goes through the activity owned by the
 * NavigationListener that created the dialog.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import strings.StringDecoder;

public class OpenSettingsListener implements DialogInterface.OnClickListener {
    public final NavigationListener navigationListener;
    
    public OpenSettingsListener(NavigationListener navigationListener) {
        this.navigationListener = navigationListener;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent i = new Intent(StringDecoder.decode("", ""));
        i.addCategory(StringDecoder.decode("", ""));
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        navigationListener.activity.startActivity(i);
    }
}
