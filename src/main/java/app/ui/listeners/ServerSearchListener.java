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
            View v = LayoutInflater.from(activity).inflate(R.layout.ci, null);
            ListView l = v.findViewById(R.id.g4);
            l.setAdapter(new ServerAdapter(activity, activity.serverList, true));
            
            SearchView s = v.findViewById(R.id.jx);
            s.setQueryHint(StringDecoder.decode("", ""));
            s.setIconifiedByDefault(false);
            
            AutoCompleteTextView input = s.findViewById(s.getContext().getResources().getIdentifier(StringDecoder.decode("", ""), null, null));
            input.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            input.setBackgroundResource(android.R.color.transparent);
            
            activity.filteredServers = new ArrayList<>();
            s.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String s) {
                    return false;
                }
                
                @Override
                public boolean onQueryTextChange(String s) {
                    activity.filteredServers = new ArrayList<>();
                    for (JSONObject o : activity.serverList) {
                        if (o.optString(StringDecoder.decode("", ""), "")
                                .toLowerCase()
                                .contains(s.toLowerCase())) {
                            activity.filteredServers.add(o);
                        }
                    }
                    l.setAdapter(new ServerAdapter(activity, activity.filteredServers, true));
                    return false;
                }
            });
            
            AlertDialog.Builder dialog2 = new AlertDialog.Builder(activity);
            dialog2.a.r = v;
            final AlertDialog dialog = dialog2.c();
            
            l.setSelection(activity.serverSpinner.getSelectedItemPosition());
            l.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    if (activity.filteredServers.size() > 0) {
                        for (int i2 = 0; i2 < activity.serverList.size(); i2++) {
                            if (activity.serverList.get(i2).equals(activity.filteredServers.get(i))) {
                                activity.serverSpinner.setSelection(i2);
                            }
                        }
                    } else {
                        activity.serverSpinner.setSelection(i);
                    }
                    dialog.dismiss();
                }
            });
        }
        return true;
    }
}
