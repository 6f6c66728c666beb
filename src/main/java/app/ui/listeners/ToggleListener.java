package app.ui.listeners;

import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;

import com.belnono.tunnel.activities.MainActivity;

import strings.StringDecoder;

public class ToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final EditText usernameField;
    public final Spinner modeSpinner;
    public final EditText passwordField;

    public ToggleListener(MainActivity a, EditText usr, Spinner mode, EditText pwd) {
        usernameField = usr;
        modeSpinner = mode;
        passwordField = pwd;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        usernameField.setText(isChecked ? StringDecoder.decode("", "") : "");
        if (isChecked && modeSpinner.getSelectedItemPosition() == 1) {
            passwordField.setText(StringDecoder.decode("", ""));
        } else if (isChecked && modeSpinner.getSelectedItemPosition() == 2) {
            passwordField.setText(StringDecoder.decode("", ""));
        }
        usernameField.setEnabled(!isChecked);
        passwordField.setEnabled(!isChecked);
    }
}
