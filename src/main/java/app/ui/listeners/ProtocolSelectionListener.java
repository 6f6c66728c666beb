/*
 * Shows or hides the proxy, host and payload rows based on the spinner position. For positions 1
 * and 2 it also fills the port field with a preset when the default-proxy switch is on. The
 * spinner positions 0, 1 and 2 match the ones that ToggleListener and SaveSettingsClickListener
 * check. The activity argument is not stored.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Switch;

import com.belnono.tunnel.activities.MainActivity;

import strings.StringDecoder;

public class ProtocolSelectionListener implements AdapterView.OnItemSelectedListener {
    public final View proxyRow;
    public final View hostRow;
    public final View payloadRow;
    public final Switch defaultProxySwitch;
    public final EditText proxyPortInput;

    public ProtocolSelectionListener(MainActivity activity, View proxyRow, View hostRow, View payloadRow,
                                     Switch defaultProxySwitch, EditText proxyPortInput) {
        this.proxyRow = proxyRow;
        this.hostRow = hostRow;
        this.payloadRow = payloadRow;
        this.defaultProxySwitch = defaultProxySwitch;
        this.proxyPortInput = proxyPortInput;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        // Position 0 shows only the payload row; the port text is left untouched.
        if (pos == 0) {
            proxyRow.setVisibility(View.GONE);
            hostRow.setVisibility(View.GONE);
            payloadRow.setVisibility(View.VISIBLE);
        } else if (pos == 1) {
            proxyRow.setVisibility(View.VISIBLE);
            hostRow.setVisibility(View.VISIBLE);
            payloadRow.setVisibility(View.GONE);
            if (defaultProxySwitch.isChecked()) {
                proxyPortInput.setText(StringDecoder.decode("OWM=\n", "AVN4Rhx21sE=\n"));
            }
        } else if (pos == 2) {
            proxyRow.setVisibility(View.VISIBLE);
            hostRow.setVisibility(View.VISIBLE);
            payloadRow.setVisibility(View.VISIBLE);
            if (defaultProxySwitch.isChecked()) {
                proxyPortInput.setText(StringDecoder.decode("L31P\n", "G0l8EVFllxs=\n"));
            }
        }
    }

    /**
     * When nothing is selected, the rows stay as they were.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
