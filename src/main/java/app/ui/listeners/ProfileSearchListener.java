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
            if (activity.prefs.getBoolean(StringDecoder.decode("", ""), false)) {
                MainActivity.showCustomConfigDialog(activity);
                return true;
            }
            View v = LayoutInflater.from(activity).inflate(R.layout.ci, null);
            ListView l = v.findViewById(R.id.g4);
            l.setAdapter(new ConfigAdapter(activity, activity.configList, true));
            
            SearchView s = v.findViewById(R.id.jx);
            s.setQueryHint(StringDecoder.decode("", ""));
            s.setIconifiedByDefault(false);
            
            AutoCompleteTextView input = s.findViewById(s.getContext().getResources().getIdentifier(StringDecoder.decode("", ""), null, null));
            input.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            input.setBackgroundResource(android.R.color.transparent);
            
            activity.filteredProfiles = new ArrayList<>();
            s.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String s) {
                    return false;
                }
                
                @Override
                public boolean onQueryTextChange(String s) {
                    activity.filteredProfiles = new ArrayList<>();
                    for (JSONObject o : activity.configList) {
                        if (o.optString(StringDecoder.decode("", ""), "")
                                .toLowerCase()
                                .contains(s.toLowerCase())) {
                            activity.filteredProfiles.add(o);
                        }
                    }
                    l.setAdapter(new ConfigAdapter(activity, activity.filteredProfiles, true));
                    return false;
                }
            });
            
            AlertDialog.Builder dialog2 = new AlertDialog.Builder(activity);
            dialog2.a.r = v;
            final AlertDialog dialog = dialog2.c();
            
            l.setSelection(activity.configSpinner.getSelectedItemPosition());
            l.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    if (activity.filteredProfiles.size() > 0) {
                        for (int i2 = 0; i2 < activity.configList.size(); i2++) {
                            if (activity.configList.get(i2).equals(activity.filteredProfiles.get(i))) {
                                activity.configSpinner.setSelection(i2);
                            }
                        }
                    } else {
                        activity.configSpinner.setSelection(i);
                    }
                    dialog.dismiss();
                }
            });
        }
        return true;
    }
}
