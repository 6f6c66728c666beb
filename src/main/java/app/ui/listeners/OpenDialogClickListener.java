/*
 * On click, creates a ProxyDialog for the activity and sets its listener to a
 * CommandHost.ResultTarget that wraps a CommandHost over the given EditText. It then shows the
 * dialog. The listener is assigned before show(), so it is set before the user can act in the
 * dialog.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.EditText;

import com.belnono.tunnel.activities.MainActivity;

import app.core.ProxyDialog;
import ui.CommandHost;

public class OpenDialogClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final EditText inputField;

    public OpenDialogClickListener(MainActivity act, EditText et) {
        activity = act;
        inputField = et;
    }

    @Override
    public void onClick(View v) {
        ProxyDialog proxyDialog = new ProxyDialog(activity);
        proxyDialog.listener = new CommandHost.ResultTarget(new CommandHost(inputField));
        proxyDialog.dialog.show();
    }
}
