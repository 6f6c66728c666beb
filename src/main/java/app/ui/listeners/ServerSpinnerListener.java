/*
 * On selection, reads one string field from the selected JSONObject and passes it to
 * PreferenceWriter.putString with AppPrefs.editor. optString returns an empty string when the key
 * is missing, so a missing field stores an empty string instead of throwing. The position and id
 * arguments are not used.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.belnono.tunnel.activities.MainActivity;

import org.json.JSONObject;

import app.core.AppPrefs;
import helpers.PreferenceWriter;
import strings.StringDecoder;

public class ServerSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final MainActivity activity;

    public ServerSpinnerListener(MainActivity a) {
        activity = a;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        JSONObject selected = (JSONObject) parent.getSelectedItem();
        String value = selected.optString(StringDecoder.decode("", ""));
        PreferenceWriter.putString(
                "", "",
                AppPrefs.editor,
                value);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
