package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import org.json.JSONObject;

import java.util.List;

import strings.StringDecoder;

// A spinner's (or the search dialog's) rows of JSON items, each showing the item's name.
public class ServerAdapter extends ArrayAdapter<JSONObject> {

    public ServerAdapter(Context context, List<JSONObject> items, boolean forSearchDialog) {
        super(context, forSearchDialog ? android.R.layout.simple_list_item_1 : android.R.layout.simple_spinner_item, items);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return label(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return label(super.getDropDownView(position, convertView, parent), position);
    }

    public final View label(View row, int position) {
        ((TextView) row).setText(getItem(position).optString(StringDecoder.decode("", "")));
        return row;
    }
}
