/*
 * Singleton accessor over the application's shared preferences: getters read values under decoded
 * keys, setters write through one static editor, and getUrl builds a URL from a stored template
 * plus the stored host and token. The constructor must run, through getInstance, before any static
 * use of prefs or editor. belnonoApplication.preferences must already be set, because edit() is
 * called on it straight away.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.belnono.tunnel.belnonoApplication;

import strings.StringDecoder;
import helpers.PreferenceWriter;

public class AppPrefs {

    public final String tag = StringDecoder.decode("", "");
    public final String defaultConfig = StringDecoder.decode("", "");
    public static final String configSuffix = StringDecoder.decode("", "");
    /**
     * Static and reassigned by every constructor call, so all AppPrefs objects share the same
     * preferences and editor.
     */
    public static EncryptedPreferences prefs;
    public static SharedPreferences.Editor editor;
    public static int counter = 0;
    public static AppPrefs instance;

    static {
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
    }

    /**
     * Created lazily on the first call; the context from that call is kept and later contexts are
     * ignored.
     */
    public static AppPrefs getInstance(Context context) {
        if(instance == null){
            instance = new AppPrefs(context);
        }
        return instance;
    }

    /**
     * Appends one decoded piece per character of str; an empty str gives an empty string.
     */
    public static String mapChars(String str) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            stringBuilder.append(StringDecoder.decode("", ""));
        }
        return stringBuilder.toString();
    }

    public AppPrefs(Context context) {
        this.context = context;
        prefs = belnonoApplication.preferences;
        editor = prefs.edit();
    }
    public Context context;

    /**
     * Each getter falls back to an empty string, 0 or false when its key is absent.
     */
    public String getToken() {
        return prefs.getString(StringDecoder.decode("", ""), "");
    }

    public boolean isEnabled() {
        return prefs.getBoolean(StringDecoder.decode("", ""), false);
    }
    public String getEmail() {
        return prefs.getString(StringDecoder.decode("", ""), "");
    }
    public int getCount() {
        return prefs.getInt(StringDecoder.decode("", ""), 0);
    }
    /**
     * Fills the stored template with replace, which substitutes every occurrence of each marker.
     * The host goes in first, so a host that contains the token marker would also have that marker
     * replaced by the token.
     */
    public String getUrl() {
        return prefs.getString(StringDecoder.decode("", ""), "")
                .replace(StringDecoder.decode("", ""), getHost())
                .replace(StringDecoder.decode("", ""), getToken());
    }
    public String getHost() {
        return prefs.getString(StringDecoder.decode("", ""), "");
    }
    public String getAgent() {
        return prefs.getString(StringDecoder.decode("", ""), "");
    }
    public int getPort() {
        return prefs.getInt(StringDecoder.decode("", ""), 0);
    }
    public String getPath() {
        return prefs.getString(StringDecoder.decode("", ""), "");
    }
    public String getServerHost() {
        return prefs.getString(StringDecoder.decode("", ""), "");
    }
    public String getProxyHost() {
        return prefs.getString(StringDecoder.decode("", ""), "");
    }
    public String getUsername() {
        return prefs.getString(StringDecoder.decode("", ""), "");
    }
    public String getPassword() {
        return prefs.getString(StringDecoder.decode("", ""), "");
    }
    public String getSelectedServer() {
        return prefs.getString(StringDecoder.decode("", ""), "");
    }
    public int getTunnelType() {
        return prefs.getInt(StringDecoder.decode("", ""), 0);
    }
    public int getConnectionMode() {
        return prefs.getInt(StringDecoder.decode("", ""), 0);
    }
    public boolean useServerAuth() {
        return prefs.getBoolean(StringDecoder.decode("", ""), false);
    }

    /**
     * Each setter calls apply on the shared editor, which saves asynchronously and also commits
     * any other edits pending on that editor.
     */
    public void setServerHost(String value) {
        editor.putString(StringDecoder.decode("", ""), value).apply();
    }
    public void setProxyHost(String value) {
        editor.putString(StringDecoder.decode("", ""), value).apply();
    }
    public void setUseServerAuth(boolean value) {
        editor.putBoolean(StringDecoder.decode("", ""), value).apply();
    }

    public void setEnabled(boolean value) {
        editor.putBoolean(StringDecoder.decode("", ""), value).apply();
    }

    /**
     * Writes through PreferenceWriter with the shared editor instead of the decoded-key putString
     * pattern of the setters above.
     */
    public void saveTokenValue(String str) {
        PreferenceWriter.putString("", "", editor, str);
    }

    public void saveHostValue(String str) {
        PreferenceWriter.putString("", "", editor, str);
    }

}
