/*
 * Wraps the command field; ResultTarget, the ProxyDialog settings listener, holds this host so the
 * dialog's result can reach the field.
 */
package ui;

import android.widget.EditText;

import app.core.ProxyDialog;

// The screen field that receives ProxyDialog's built command.
public class CommandHost {
    public final EditText commandText;

    public CommandHost(EditText commandText) {
        this.commandText = commandText;
    }

    public static class ResultTarget implements ProxyDialog.OnSettingsChangedListener {
        public final CommandHost host;

        public ResultTarget(CommandHost host) {
            this.host = host;
        }
    }
}
