package adapters;

import android.content.Context;

import org.json.JSONObject;

import java.util.List;

public class ConfigAdapter extends ServerAdapter {

    public ConfigAdapter(Context context, List<JSONObject> items, boolean forSearchDialog) {
        super(context, items, forSearchDialog);
    }
}
