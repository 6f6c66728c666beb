package helpers;

import android.content.SharedPreferences;

import strings.StringDecoder;

public class EventLogger {

    public static void log(String data, String key, SharedPreferences.Editor editor, String value) {
        editor.putString(StringDecoder.decode(data, key), value).apply();
    }
}
