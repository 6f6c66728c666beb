/*
 * Builds and runs a settings dialog whose inputs (a host field, two spinners, two radio groups and
 * six check boxes) are turned into one command string. The constructor restores every control from
 * the default SharedPreferences, then attaches the listeners; the dialog is created here but not
 * shown. Selection listeners keep the spinners and the mode group consistent and save the spinner
 * and protocol choices at once. The host text, check boxes and mode are saved only when apply is
 * pressed, together with the output of buildCommand, which combines buildPrefix and buildSegment
 * and is also written into the listener's command text.
 */
package app.core;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.belnono.airnetvpn.R;

import java.net.URL;
import java.util.Objects;

import strings.StringDecoder;
import ui.CommandHost;
import util.Concat;

public class ProxyDialog implements DialogInterface.OnCancelListener, View.OnClickListener, AdapterView.OnItemSelectedListener,
        RadioGroup.OnCheckedChangeListener {

    /**
     * Keys under which the dialog's state is kept in the default SharedPreferences; each is
     * decoded once when the class loads.
     */
    public static final String prefHost = StringDecoder.decode("", "");
    public static final String prefSecondSpinner = StringDecoder.decode("", "");
    public static final String prefFirstSpinner = StringDecoder.decode("", "");
    public static final String prefFirstSpinnerValue = StringDecoder.decode("", "");
    public static final String prefProtocolIndex = StringDecoder.decode("", "");
    public static final String prefCheckHost = StringDecoder.decode("", "");
    public static final String prefCheckBypass = StringDecoder.decode("", "");
    public static final String prefCheckDns = StringDecoder.decode("", "");
    public static final String prefCheckSuffix = StringDecoder.decode("", "");
    public static final String prefCheckExport = StringDecoder.decode("", "");
    public static final String prefCheckSecondary;
    public static final String prefResult;

    static {
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        prefCheckSecondary = StringDecoder.decode("", "");
        prefResult = StringDecoder.decode("", "");
    }

    public Context context;
    public SharedPreferences prefs;
    /**
     * One editor is kept for the dialog's lifetime; the listeners and onClick all write through it
     * and apply.
     */
    public SharedPreferences.Editor editor;
    public OnSettingsChangedListener listener;
    public AlertDialog dialog;
    public Button applyButton;
    public RadioGroup modeGroup, protocolGroup;
    public Spinner firstSpinner, secondSpinner;
    public CheckBox hostOption, bypassOption, dnsOption, suffixOption, exportOption, secondaryOption;
    public EditText hostInput;

    public ProxyDialog(Context context) {
        this.context = context;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
        this.editor = prefs.edit();
        // The layout is inflated without a parent because the dialog takes the view through
        // setView.
        View rootView = LayoutInflater.from(this.context).inflate(R.layout.av, null);
        hostInput = rootView.findViewById(R.id.n5);
        modeGroup = rootView.findViewById(R.id.kv);
        firstSpinner = rootView.findViewById(R.id.j_);
        secondSpinner = rootView.findViewById(R.id.fl);
        protocolGroup = rootView.findViewById(R.id.j6);
        hostOption = rootView.findViewById(R.id.ie);
        bypassOption = rootView.findViewById(R.id.et);
        dnsOption = rootView.findViewById(R.id.jb);
        suffixOption = rootView.findViewById(R.id.ft);
        secondaryOption = rootView.findViewById(R.id.iq);
        exportOption = rootView.findViewById(R.id.e2);
        applyButton = rootView.findViewById(R.id.ev);

        // The first spinner offers seven entries and the second three. The saved indexes restored
        // below and the positions tested in onItemSelected, buildCommand, buildPrefix and
        // buildSegment follow these orders.
        firstSpinner.setAdapter(new ArrayAdapter<>(this.context, android.R.layout.simple_dropdown_item_1line,
                new String[]{StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""), StringDecoder.decode("", "")}));
        secondSpinner.setAdapter(new ArrayAdapter<>(this.context, android.R.layout.simple_dropdown_item_1line,
                new String[]{StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", "")}));
        ((RadioButton) protocolGroup.getChildAt(prefs.getInt(prefProtocolIndex, 0))).setChecked(true);
        ((RadioButton) modeGroup.getChildAt(prefs.getInt(StringDecoder.decode("", ""), 2))).setChecked(true);
        // Like the radio buttons just checked, every control is restored before any listener is
        // attached, so restoring the radio state does not run onCheckedChanged. The mode group
        // falls back to its third button (index 2) when nothing is saved.
        hostInput.setText(prefs.getString(prefHost, ""));
        // Passing false only moves the spinner without animation; its selection listener is
        // attached further down.
        firstSpinner.setSelection(prefs.getInt(prefFirstSpinner, 0), false);
        secondSpinner.setSelection(prefs.getInt(prefSecondSpinner, 0), false);
        hostOption.setChecked(prefs.getBoolean(prefCheckHost, false));
        bypassOption.setChecked(prefs.getBoolean(prefCheckBypass, false));
        dnsOption.setChecked(prefs.getBoolean(prefCheckDns, false));
        suffixOption.setChecked(prefs.getBoolean(prefCheckSuffix, false));
        secondaryOption.setChecked(prefs.getBoolean(prefCheckSecondary, false));
        exportOption.setChecked(prefs.getBoolean(prefCheckExport, false));
        modeGroup.setOnCheckedChangeListener(this);
        firstSpinner.setOnItemSelectedListener(this);
        secondSpinner.setOnItemSelectedListener(this);
        protocolGroup.setOnCheckedChangeListener(this);
        applyButton.setOnClickListener(this);

        // Cancelling, for example by a back press, goes to onCancel, while the apply button closes
        // the dialog through onClick.
        dialog = new AlertDialog.Builder(this.context).create();
        dialog.setView(rootView);
        dialog.setOnCancelListener(this);
    }

    /**
     * Reads the current state of the controls rather than the saved preferences, so repeated calls
     * give the same text while the controls are unchanged.
     */
    public final String buildCommand() {
        // The input is first put into a fixed pattern. If the result parses as a URL, only its
        // host part is kept; otherwise the formatted text is used whole.
        String host = String.format(StringDecoder.decode("", ""), hostInput.getText().toString());
        try {
            host = new URL(host).getHost();
        } catch (Exception e) {
            // not a valid URL: the formatted input is used as it is
        }
        String sniToken = StringDecoder.decode("", "");
        String remainder = StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        String domainPrefix = StringDecoder.decode("", "") + host + remainder;
        // Each optional line is empty when its check box is off, so it adds nothing to the
        // concatenations below.
        String hostLine = hostOption.isChecked() ? StringDecoder.decode("", "") + host + remainder : "";
        String bypassLine = bypassOption.isChecked() ? StringDecoder.decode("", "") + host + remainder : "";
        String dnsLine = dnsOption.isChecked() ? StringDecoder.decode("", "") + host + remainder : "";
        String secondaryLine = secondaryOption.isChecked() ? StringDecoder.decode("", "") + remainder : "";
        String suffixLine = suffixOption.isChecked() ? StringDecoder.decode("", "") + remainder : "";
        StringBuilder builder = new StringBuilder().append((String) firstSpinner.getSelectedItem()).append(" ")
                .append(String.format(StringDecoder.decode("", ""), hostInput.getText().toString()))
                .append(" ");
        int position = secondSpinner.getSelectedItemPosition();
        // The mode is the position of the checked button within its group. Indexes 0 and 1 share
        // one mode line, while index 2 picks one of three by the second spinner's position.
        int modeIndex = modeGroup.indexOfChild(modeGroup.findViewById(modeGroup.getCheckedRadioButtonId()));
        String modeLine = null;
        switch (modeIndex) {
            case 0:
            case 1:
                modeLine = StringDecoder.decode("", "");
                break;
            case 2:
                switch (position) {
                    case 0:
                        modeLine = StringDecoder.decode("", "");
                        break;
                    case 1:
                        modeLine = StringDecoder.decode("", "");
                        break;
                    case 2:
                        modeLine = StringDecoder.decode("", "");
                        break;
                }
                break;
        }
        // cmd is the first spinner's entry, a space, the formatted input, a space, then the mode
        // line and remainder.
        String cmd = builder.append(modeLine).append(remainder).toString();
        String exportLine;
        // With export off only remainder is appended; with it on, the export text ends with
        // remainder twice.
        if (exportOption.isChecked())
            exportLine = StringDecoder.decode("", "") + sniToken + StringDecoder.decode("", "") + remainder + remainder;
        else
            exportLine = remainder;
        int protocolIndex = protocolGroup.indexOfChild(protocolGroup.findViewById(protocolGroup.getCheckedRadioButtonId()));
        String dpiFlags;
        // dpiFlags is chosen by the checked mode button's id rather than by its index.
        if (modeGroup.getCheckedRadioButtonId() == R.id.kw) {
            dpiFlags = StringDecoder.decode("", "");
        } else if (modeGroup.getCheckedRadioButtonId() == R.id.ku) {
            dpiFlags = StringDecoder.decode("", "");
        } else if (modeGroup.getCheckedRadioButtonId() == R.id.kx) {
            dpiFlags = "";
        } else {
            dpiFlags = null;
        }
        // The second spinner's position sets the layout of the result. Position 0 puts the segment
        // first and uses neither cmd nor dpiFlags. Position 1 starts with cmd and ends with a
        // segment built with remainder in place of buildPrefix. Position 2 puts the segment and
        // dpiFlags before cmd. Any other position gives an empty string.
        switch (secondSpinner.getSelectedItemPosition()) {
            case 0:
                return StringDecoder.decode("", "") + buildSegment(sniToken, protocolIndex, host, buildPrefix()) + domainPrefix + hostLine
                        + bypassLine + dnsLine + secondaryLine + suffixLine + exportLine;
            case 1:
                return Concat.builderOf(cmd, domainPrefix, hostLine, bypassLine, dnsLine).append(secondaryLine)
                        .append(suffixLine).append(remainder).append(dpiFlags).append(StringDecoder.decode("", ""))
                        .append(buildSegment(sniToken, protocolIndex, host, remainder)).append(exportLine).toString();
            case 2:
                return StringDecoder.decode("", "") + buildSegment(sniToken, protocolIndex, host, buildPrefix()) + dpiFlags + cmd
                        + domainPrefix + hostLine + bypassLine + dnsLine + secondaryLine + suffixLine + exportLine;
            default:
                return "";
        }
    }

    /**
     * Returns the tail that buildCommand passes to buildSegment for positions 0 and 2. Position 2
     * has a separate value when the third mode button is checked, and a position outside 0 to 2
     * returns null.
     */
    public final String buildPrefix() {
        int position = secondSpinner.getSelectedItemPosition();
        int modeIndex = modeGroup.indexOfChild(modeGroup.findViewById(modeGroup.getCheckedRadioButtonId()));
        switch (position) {
            case 0:
                return StringDecoder.decode("", "");
            case 1:
                return StringDecoder.decode("", "");
            case 2:
                if (modeIndex == 2)
                    return StringDecoder.decode("", "");
                return StringDecoder.decode("", "");
            default:
                return null;
        }
    }

    /**
     * The segment is delimiter with an optional httpsBase part, then a space, dnsFields and
     * httpBase. protocolVariant decides where httpsBase goes: variant 0 leaves it out, variant 1
     * puts it before delimiter and variant 2 after it, each joined by a decoded separator, and any
     * other variant returns null. For example, buildCommand passes sniToken, the protocol index,
     * host and buildPrefix(), so variant 2 yields sniToken, separator, host, a space, dnsFields,
     * then the prefix.
     */
    public final String buildSegment(String delimiter, int protocolVariant, String httpsBase, String httpBase) {
        int protocolIndex = protocolGroup.indexOfChild(protocolGroup.findViewById(protocolGroup.getCheckedRadioButtonId()));
        int position = secondSpinner.getSelectedItemPosition();
        int modeIndex = modeGroup.indexOfChild(modeGroup.findViewById(modeGroup.getCheckedRadioButtonId()));
        String dnsFields = null;
        // dnsFields depends on the second spinner's position. For position 2 it also depends on
        // the protocol index and on whether mode index 2 is checked, giving four choices there.
        switch (position) {
            case 0:
                dnsFields = StringDecoder.decode("", "");
                break;
            case 1:
                dnsFields = StringDecoder.decode("", "");
                break;
            case 2:
                if (protocolIndex == 0) {
                    if (modeIndex == 2)
                        dnsFields = StringDecoder.decode("", "");
                    else
                        dnsFields = StringDecoder.decode("", "");
                } else if (protocolIndex == 1 || protocolIndex == 2) {
                    if (modeIndex == 2)
                        dnsFields = StringDecoder.decode("", "");
                    else
                        dnsFields = StringDecoder.decode("", "");
                }
                break;
        }
        StringBuilder builder;
        switch (protocolVariant) {
            case 0:
                builder = new StringBuilder();
                builder.append(delimiter);
                break;
            case 1:
                builder = new StringBuilder(httpsBase);
                builder.append(StringDecoder.decode("", ""));
                builder.append(delimiter);
                break;
            case 2:
                builder = new StringBuilder(delimiter);
                builder.append(StringDecoder.decode("", ""));
                builder.append(httpsBase);
                break;
            default:
                return null;
        }
        return builder.append(" ").append(dnsFields).append(httpBase).toString();
    }

    @Override
    public void onClick(View v) {
        String hostInputValue = hostInput.getText().toString();
        // Only the apply button's id is acted on.
        if (v.getId() == R.id.ev) {
            // Empty host input leaves the dialog open with a message and saves nothing.
            if (hostInputValue.isEmpty()) {
                Toast.makeText(context, StringDecoder.decode("", ""), Toast.LENGTH_LONG).show();
            } else {
                // The spinner and protocol choices were already saved by their listeners, so only
                // the remaining controls are written here, along with the built command.
                editor.putString(prefHost, hostInputValue);
                editor.putBoolean(prefCheckHost, hostOption.isChecked());
                editor.putBoolean(prefCheckBypass, bypassOption.isChecked());
                editor.putBoolean(prefCheckDns, dnsOption.isChecked());
                editor.putBoolean(prefCheckSuffix, suffixOption.isChecked());
                editor.putBoolean(prefCheckSecondary, secondaryOption.isChecked());
                editor.putBoolean(prefCheckExport, exportOption.isChecked());
                editor.putInt(StringDecoder.decode("", ""), modeGroup.indexOfChild(modeGroup.findViewById(modeGroup.getCheckedRadioButtonId())));
                editor.putString(prefResult, buildCommand());
                // apply updates the in-memory preferences at once and writes to disk in the
                // background. The next step casts listener to CommandHost.ResultTarget, so
                // listener must be set to such an object before apply is pressed.
                editor.apply();
                // show the new command in the owning screen
                ((CommandHost.ResultTarget) listener).host.commandText.setText(buildCommand());
                dialog.dismiss();
            }
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 of the second spinner checks the third mode button and resets the first
        // spinner to 0; positions 1 and 2 move the first spinner to 1. Checking the mode button
        // runs onCheckedChanged, which for index 2 sets the second spinner to 0 again. Because
        // setting an already checked button or an unchanged selection fires no new event, the two
        // listeners settle instead of looping.
        if (parent.getId() == R.id.fl) {
            if (position == 0) {
                ((RadioButton) modeGroup.getChildAt(2)).setChecked(true);
                firstSpinner.setSelection(0);
            } else if (position == 1 || position == 2) {
                firstSpinner.setSelection(1);
            }
            // The position is saved as soon as it changes, even if the dialog is later cancelled.
            editor.putInt(prefSecondSpinner, position).apply();
        } else if (parent.getId() == R.id.j_) {
            editor.putInt(prefFirstSpinner, position).apply();
            // The first spinner saves both its index and the text of the chosen entry.
            editor.putString(prefFirstSpinnerValue, (String) parent.getSelectedItem()).apply();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Mode index 0 or 1 forces the second spinner to position 2 and the first spinner to 1.
        // Index 2 forces the second spinner to 0, which in turn resets the first spinner through
        // onItemSelected.
        if (group.getId() == R.id.kv) {
            switch (group.indexOfChild(group.findViewById(group.getCheckedRadioButtonId()))) {
                case 0:
                case 1:
                    secondSpinner.setSelection(2);
                    firstSpinner.setSelection(1);
                    break;
                case 2:
                    secondSpinner.setSelection(0);
                    break;
            }
        } else if (group.getId() == R.id.j6) {
            // The protocol index is saved on each change, unlike the mode, which is saved only on
            // apply.
            editor.putInt(prefProtocolIndex, group.indexOfChild(group.findViewById(checkedId))).apply();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Throws NullPointerException when no listener was set, so the dialog is then not
        // dismissed.
        Objects.requireNonNull(listener);
        this.dialog.dismiss();
    }

    /**
     * Has no methods; onClick casts the stored listener to CommandHost.ResultTarget to reach its
     * command text.
     */
    public interface OnSettingsChangedListener {
    }
}
