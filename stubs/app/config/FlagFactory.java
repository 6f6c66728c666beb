// Stand-in for the Phenotype flag factory: its source is the key/value rows of a content provider (Google Play
// services'); where that provider is absent (as here) the source is empty and every flag reads its default.
package app.config;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import java.util.HashMap;
import java.util.Map;

public class FlagFactory {
    // Set when the measurement client starts (FirebaseAnalytics.getInstance).
    public static volatile Context context;
    public final Uri uri;
    private final Map<String, String> values = new HashMap<>();
    private boolean loaded;

    public FlagFactory(String prefsName, Uri uri, String gservicesPrefix, String phenotypePrefix, boolean skipGservices,
            boolean preferGservices, boolean disableBypass, boolean userLevel, Object allowed) {
        this.uri = uri;
    }

    public FlagFactory prepare() {
        return this;
    }

    public Flag<Boolean> createBoolean(String key, Boolean defaultValue) {
        return new Flag<>(this, key, defaultValue) {
            @Override
            public Boolean parseValue(Object value) {
                if (value instanceof Boolean) return (Boolean) value;
                String s = String.valueOf(value);
                return s.matches("(?i)true|1") ? Boolean.TRUE : s.matches("(?i)false|0") ? Boolean.FALSE : null;
            }
        };
    }

    synchronized String read(String key) {
        Context c = context;
        if (!loaded && c != null && uri != null) {
            loaded = true;
            try (Cursor rows = c.getContentResolver().query(uri, new String[]{"key", "value"}, null, null, null)) {
                while (rows != null && rows.moveToNext()) values.putIfAbsent(rows.getString(0), rows.getString(1));
            } catch (RuntimeException e) {
                // The provider refused or went away: the defaults stand.
            }
        }
        return values.get(key);
    }
}
