/*
 * Touch handler for the profile picker. On finger release it either opens MainActivity's custom
 * config dialog, when a boolean preference is set, or shows a searchable list dialog of
 * activity.configList. Each query change rebuilds activity.filteredProfiles from profiles whose
 * decoded JSON field contains the query, ignoring case, and swaps in a new ConfigAdapter. Tapping
 * a row maps it back to its configList index, selects that index in activity.configSpinner and
 * dismisses the dialog.
 */
package app.ui.listeners;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.SearchView;

import androidx.appcompat.app.AlertDialog;

import com.belnono.airnetvpn.R;
import com.belnono.tunnel.activities.MainActivity;

import java.util.ArrayList;

import org.json.JSONObject;

import adapters.ConfigAdapter;
import strings.StringDecoder;

public class ProfileSearchListener implements View.OnTouchListener {
    public final MainActivity activity;
    
    public ProfileSearchListener(MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // When this preference is true, the custom dialog replaces the list entirely and
            // nothing below runs.
            if (activity.prefs.getBoolean(StringDecoder.decode("", ""), false)) {
                MainActivity.showCustomConfigDialog(activity);
                return true;
            }
            View dialogView = LayoutInflater.from(activity).inflate(R.layout.ci, null);
            ListView listView = dialogView.findViewById(R.id.g4);
            listView.setAdapter(new ConfigAdapter(activity, activity.configList, true));
            
            SearchView searchView = dialogView.findViewById(R.id.jx);
            searchView.setQueryHint(StringDecoder.decode("", ""));
            searchView.setIconifiedByDefault(false);
            
            AutoCompleteTextView input = searchView.findViewById(searchView.getContext().getResources().getIdentifier(StringDecoder.decode("", ""), null, null));
            input.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            input.setBackgroundResource(android.R.color.transparent);
            
            // Reset to empty so an earlier search's filtered list is not reused. The click handler
            // treats an empty list as meaning no filter is active.
            activity.filteredProfiles = new ArrayList<>();
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    return false;
                }
                
                @Override
                public boolean onQueryTextChange(String query) {
                    activity.filteredProfiles = new ArrayList<>();
                    for (JSONObject item : activity.configList) {
                        // A missing field falls back to an empty string. Both sides are
                        // lowercased, so the query "Ab" matches the name "fab".
                        if (item.optString(StringDecoder.decode("", ""), "")
                                .toLowerCase()
                                .contains(query.toLowerCase())) {
                            activity.filteredProfiles.add(item);
                        }
                    }
                    listView.setAdapter(new ConfigAdapter(activity, activity.filteredProfiles, true));
                    return false;
                }
            });
            
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.a.r = dialogView;
            final AlertDialog dialog = builder.c();
            
            // Scrolls the unfiltered list to the spinner's current choice so the selected profile
            // is in view.
            listView.setSelection(activity.configSpinner.getSelectedItemPosition());
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    // A non-empty filtered list means the position indexes filteredProfiles, so
                    // the profile is found in configList with equals. The loop does not break, so
                    // with duplicates the last equal index wins. Otherwise the position indexes
                    // configList directly.
                    if (activity.filteredProfiles.size() > 0) {
                        for (int index = 0; index < activity.configList.size(); index++) {
                            if (activity.configList.get(index).equals(activity.filteredProfiles.get(position))) {
                                activity.configSpinner.setSelection(index);
                            }
                        }
                    } else {
                        activity.configSpinner.setSelection(position);
                    }
                    dialog.dismiss();
                }
            });
        }
        // Returns true for every event, including actions other than ACTION_UP, so the event
        // counts as consumed.
        return true;
    }
}
