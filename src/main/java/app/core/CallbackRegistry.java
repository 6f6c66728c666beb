package app.core;

import android.os.AsyncTask;

import com.belnono.tunnel.activities.MainActivity;

import org.json.JSONObject;

public class CallbackRegistry {

    // Told of the VPN interface's name when it comes up, and of null when it goes down.
    public static InterfaceCallback callback;

    public interface InterfaceCallback {
        void onInterface(String interfaceName);
    }

    // The bundled config's own decoding step before JSON parsing: it decodes nothing here.
    public static String resolve(String text) {
        return text;
    }

    public static class LoadTask extends AsyncTask<Void, Void, JSONObject> {
        public final MainActivity activity;

        public LoadTask(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        protected JSONObject doInBackground(Void... params) {
            return activity.readConfigJson();
        }

        @Override
        protected void onPostExecute(JSONObject config) {
            activity.loadServerList();
            activity.loadConfigList();
        }
    }
}
