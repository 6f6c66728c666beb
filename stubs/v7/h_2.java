// Stand-in for Play Core's logger (R8 names): a is its tag, c() formats a line, b() logs at info level.
package v7;

import android.util.Log;

import java.util.Locale;

public class h_2 {
    public final String a;

    public h_2(String tag) {
        a = tag;
    }

    public void b(String format, Object... args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) Log.i("PlayCore", c(a, format, args));
    }

    public static String c(String tag, String format, Object... args) {
        return tag + " : " + (args.length > 0 ? String.format(Locale.US, format, args) : format);
    }
}
