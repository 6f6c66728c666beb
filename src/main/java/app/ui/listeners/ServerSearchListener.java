/*
 * Touch handler for the server picker. On finger release it shows a searchable list dialog of
 * activity.serverList. Each query change rebuilds activity.filteredServers from servers whose
 * decoded JSON field contains the query, ignoring case, and replaces the list's ServerAdapter.
 * Tapping a row maps it back to its serverList index, selects that index in activity.serverSpinner
 * and dismisses the dialog.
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

import adapters.ServerAdapter;
import strings.StringDecoder;

public class ServerSearchListener implements View.OnTouchListener {
    public final MainActivity activity;
    
    public ServerSearchListener(MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            View dialogView = LayoutInflater.from(activity).inflate(R.layout.ci, null);
            ListView listView = dialogView.findViewById(R.id.g4);
            // The dialog opens on the full list; a filtered adapter appears only after the first
            // query change.
            listView.setAdapter(new ServerAdapter(activity, activity.serverList, true));
            
            SearchView searchView = dialogView.findViewById(R.id.jx);
            searchView.setQueryHint(StringDecoder.decode("", ""));
            searchView.setIconifiedByDefault(false);
            
            AutoCompleteTextView input = searchView.findViewById(searchView.getContext().getResources().getIdentifier(StringDecoder.decode("", ""), null, null));
            input.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            input.setBackgroundResource(android.R.color.transparent);
            
            // Reset to empty so an earlier search's filter is not reused. The click handler reads
            // an empty list as meaning no filter is active.
            activity.filteredServers = new ArrayList<>();
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    return false;
                }
                
                @Override
                public boolean onQueryTextChange(String query) {
                    activity.filteredServers = new ArrayList<>();
                    for (JSONObject item : activity.serverList) {
                        // A missing field falls back to an empty string, and both sides are
                        // lowercased. For example, "eu" matches "EU-West", and an empty query
                        // keeps every server.
                        if (item.optString(StringDecoder.decode("", ""), "")
                                .toLowerCase()
                                .contains(query.toLowerCase())) {
                            activity.filteredServers.add(item);
                        }
                    }
                    listView.setAdapter(new ServerAdapter(activity, activity.filteredServers, true));
                    return false;
                }
            });
            
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.a.r = dialogView;
            final AlertDialog dialog = builder.c();
            
            // Scrolls to the spinner's current choice in the unfiltered list.
            listView.setSelection(activity.serverSpinner.getSelectedItemPosition());
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    // A non-empty filtered list means the position indexes filteredServers, so the
                    // server is found in serverList with equals. The last equal index wins because
                    // the loop does not break. Otherwise the position is used on serverList
                    // directly.
                    if (activity.filteredServers.size() > 0) {
                        for (int index = 0; index < activity.serverList.size(); index++) {
                            if (activity.serverList.get(index).equals(activity.filteredServers.get(position))) {
                                activity.serverSpinner.setSelection(index);
                            }
                        }
                    } else {
                        activity.serverSpinner.setSelection(position);
                    }
                    dialog.dismiss();
                }
            });
        }
        // Every event is reported as handled, whatever its action.
        return true;
    }
}
