/*
 * Handles a selection by reading a label string and an int index from the selected JSONObject. It
 * saves both through AppPrefs.editor, reloads the server list, and selects the position that
 * findSelectedServerIndex returns. Any exception is shown as a toast with its message.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.belnono.tunnel.activities.MainActivity;

import org.json.JSONObject;

import app.core.AppPrefs;
import strings.StringDecoder;

public class ServerConfigSelectListener implements AdapterView.OnItemSelectedListener {
    public final MainActivity activity;

    public ServerConfigSelectListener(MainActivity a) {
        activity = a;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        try {
            JSONObject selected = (JSONObject) parent.getSelectedItem();
            // getString throws when the key is missing, so nothing is saved. optInt below falls
            // back to 0 instead of throwing.
            String label = selected.getString(StringDecoder.decode("", ""));
            AppPrefs.editor.putString(StringDecoder.decode("", ""), label).apply();
            int index = selected.optInt(StringDecoder.decode("", ""), 0);
            AppPrefs.editor.putInt(StringDecoder.decode("", ""), index).apply();
            activity.loadServerList();
            // The selection is set after loadServerList, so the index refers to the reloaded list.
            activity.serverSpinner.setSelection(activity.findSelectedServerIndex());
        } catch (Exception e) {
            activity.showToast(e.getMessage());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
