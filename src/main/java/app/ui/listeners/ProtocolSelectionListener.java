package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Switch;

import com.belnono.tunnel.activities.MainActivity;

import strings.StringDecoder;

public class ProtocolSelectionListener implements AdapterView.OnItemSelectedListener {
    public final View protocolRow;
    public final View credentialsRow;
    public final View hintRow;
    public final Switch rememberSwitch;
    public final EditText passwordField;

    public ProtocolSelectionListener(MainActivity a, View row1, View row2, View row3, Switch sw, EditText pwd) {
        protocolRow = row1;
        credentialsRow = row2;
        hintRow = row3;
        rememberSwitch = sw;
        passwordField = pwd;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        if (pos == 0) {
            protocolRow.setVisibility(View.GONE);
            credentialsRow.setVisibility(View.GONE);
            hintRow.setVisibility(View.VISIBLE);
        } else if (pos == 1) {
            protocolRow.setVisibility(View.VISIBLE);
            credentialsRow.setVisibility(View.VISIBLE);
            hintRow.setVisibility(View.GONE);
            if (rememberSwitch.isChecked()) {
                passwordField.setText(StringDecoder.decode("OWM=\n", "AVN4Rhx21sE=\n"));
            }
        } else if (pos == 2) {
            protocolRow.setVisibility(View.VISIBLE);
            credentialsRow.setVisibility(View.VISIBLE);
            hintRow.setVisibility(View.VISIBLE);
            if (rememberSwitch.isChecked()) {
                passwordField.setText(StringDecoder.decode("L31P\n", "G0l8EVFllxs=\n"));
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
