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
    public final EditText hostField;
    public final EditText portField;
    public final Spinner modeSpinner;
    public final Switch useDefaultSwitch;
    public final EditText customField;
    public final EditText noteField;

    public SaveSettingsClickListener(MainActivity a, EditText host, EditText port, Spinner mode, Switch use, EditText custom, EditText note) {
        activity = a;
        hostField = host;
        portField = port;
        modeSpinner = mode;
        useDefaultSwitch = use;
        customField = custom;
        noteField = note;
    }

    @Override
    public void onClick(DialogInterface d, int i) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            json.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            json.put(StringDecoder.decode("", ""), NetworkUtils.decode(hostField.getText().toString()));
            json.put(StringDecoder.decode("", ""), NetworkUtils.decode(portField.getText().toString()));
            if (modeSpinner.getSelectedItemPosition() == 0) {
                json.put(StringDecoder.decode("", ""), 3);
            } else if (modeSpinner.getSelectedItemPosition() == 1) {
                json.put(StringDecoder.decode("", ""), 2);
            } else if (modeSpinner.getSelectedItemPosition() == 2) {
                json.put(StringDecoder.decode("", ""), 5);
            }
            JSONObject auth = new JSONObject();
            auth.put(StringDecoder.decode("", ""), NetworkUtils.decode(useDefaultSwitch.isChecked()
                    ? StringDecoder.decode("", "")
                    : customField.getText().toString()));
            auth.put(StringDecoder.decode("", ""), noteField.getText().toString());
            json.put(StringDecoder.decode("", ""), auth);
            SharedPreferences.Editor editor = activity.prefs.edit();
            String key = StringDecoder.decode("", "");
            String value = json.toString();
            // key and value are both stored encrypted
            EncryptedPreferences.EncryptedEditor encryptedEditor = (EncryptedPreferences.EncryptedEditor) editor;
            encryptedEditor.delegateEditor.putString(EncryptedPreferences.encrypt(key), EncryptedPreferences.encrypt(value));
            encryptedEditor.delegateEditor.apply();
            activity.prefs.edit().putBoolean(StringDecoder.decode("", ""), true).apply();
            activity.applySettings();
        } catch (JSONException ignored) {
        }
    }
}
