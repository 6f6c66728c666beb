/*
 * Responds to the default-proxy switch. When checked, it fills the proxy field with a decoded
 * preset; when unchecked, it clears the field. It sets a port preset only for spinner positions 1
 * and 2 and disables both fields while the switch is checked.
 */
package app.ui.listeners;

import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;

import com.belnono.tunnel.activities.MainActivity;

import strings.StringDecoder;

public class ToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final EditText proxyInput;
    public final Spinner typeSpinner;
    public final EditText proxyPortInput;

    public ToggleListener(MainActivity activity, EditText proxyInput, Spinner typeSpinner, EditText proxyPortInput) {
        this.proxyInput = proxyInput;
        this.typeSpinner = typeSpinner;
        this.proxyPortInput = proxyPortInput;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        proxyInput.setText(isChecked ? StringDecoder.decode("", "") : "");
        // Position 0, or an unchecked switch, leaves the port text as it was. Unchecking
        // re-enables the port field but does not clear it.
        if (isChecked && typeSpinner.getSelectedItemPosition() == 1) {
            proxyPortInput.setText(StringDecoder.decode("", ""));
        } else if (isChecked && typeSpinner.getSelectedItemPosition() == 2) {
            proxyPortInput.setText(StringDecoder.decode("", ""));
        }
        proxyInput.setEnabled(!isChecked);
        proxyPortInput.setEnabled(!isChecked);
    }
}
