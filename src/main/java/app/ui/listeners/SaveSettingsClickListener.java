/*
 * On a dialog button click, builds a JSON object from the dialog fields. It holds two fixed
 * entries, the host and payload passed through NetworkUtils.decode, a type number derived from the
 * spinner, and a nested object with the proxy and port. The serialized JSON is encrypted and
 * written under an encrypted key, a boolean flag is set to true, and applySettings runs. All JSON
 * puts happen before any preference write, so a JSONException saves nothing.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;

import app.config.NetworkUtils;
import app.core.EncryptedPreferences;

import com.belnono.tunnel.activities.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

import strings.StringDecoder;

public class SaveSettingsClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final EditText hostInput;
    public final EditText payloadInput;
    public final Spinner typeSpinner;
    public final Switch defaultProxySwitch;
    public final EditText proxyInput;
    public final EditText proxyPortInput;

    public SaveSettingsClickListener(MainActivity activity, EditText hostInput, EditText payloadInput, Spinner typeSpinner,
                                     Switch defaultProxySwitch, EditText proxyInput, EditText proxyPortInput) {
        this.activity = activity;
        this.hostInput = hostInput;
        this.payloadInput = payloadInput;
        this.typeSpinner = typeSpinner;
        this.defaultProxySwitch = defaultProxySwitch;
        this.proxyInput = proxyInput;
        this.proxyPortInput = proxyPortInput;
    }

    @Override
    public void onClick(DialogInterface d, int i) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            json.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            json.put(StringDecoder.decode("", ""), NetworkUtils.decode(hostInput.getText().toString()));
            json.put(StringDecoder.decode("", ""), NetworkUtils.decode(payloadInput.getText().toString()));
            // Positions map 0 to 3, 1 to 2 and 2 to 5. Any other position, including -1 when
            // nothing is selected, leaves the type entry out.
            if (typeSpinner.getSelectedItemPosition() == 0) {
                json.put(StringDecoder.decode("", ""), 3);
            } else if (typeSpinner.getSelectedItemPosition() == 1) {
                json.put(StringDecoder.decode("", ""), 2);
            } else if (typeSpinner.getSelectedItemPosition() == 2) {
                json.put(StringDecoder.decode("", ""), 5);
            }
            JSONObject auth = new JSONObject();
            // With the switch on, a decoded constant replaces the proxy field's text, so whatever
            // the field shows is ignored.
            auth.put(StringDecoder.decode("", ""), NetworkUtils.decode(defaultProxySwitch.isChecked()
                    ? StringDecoder.decode("", "")
                    : proxyInput.getText().toString()));
            // The port is stored as raw text without parsing, so an empty field is saved as an
            // empty string.
            auth.put(StringDecoder.decode("", ""), proxyPortInput.getText().toString());
            json.put(StringDecoder.decode("", ""), auth);
            SharedPreferences.Editor editor = activity.prefs.edit();
            String key = StringDecoder.decode("", "");
            String value = json.toString();
            // key and value are both stored encrypted
            EncryptedPreferences.EncryptedEditor encryptedEditor = (EncryptedPreferences.EncryptedEditor) editor;
            encryptedEditor.delegateEditor.putString(EncryptedPreferences.encrypt(key), EncryptedPreferences.encrypt(value));
            encryptedEditor.delegateEditor.apply();
            // The flag goes through a separate edit() and apply() after the JSON write, and
            // applySettings runs only after both.
            activity.prefs.edit().putBoolean(StringDecoder.decode("", ""), true).apply();
            activity.applySettings();
        } catch (JSONException ignored) {
        }
    }
}
