/*
 * Stores value under the decoded key and commits the edit in the background with apply.
 */
package helpers;

import android.content.SharedPreferences;

import strings.StringDecoder;

public class PreferenceWriter {

    public static void putString(String data, String key, SharedPreferences.Editor editor, String value) {
        editor.putString(StringDecoder.decode(data, key), value).apply();
    }
}
