// Stand-in for Volley's VolleyLog (R8 names): flag a turns on d(format, args).
package g2;

import android.util.Log;
import java.util.Locale;

public class u_2 {
    public static boolean a = Log.isLoggable("Volley", Log.VERBOSE);

    public static void d(String format, Object... args) {
        Log.d("Volley", String.format(Locale.US, format, args));
    }
}
