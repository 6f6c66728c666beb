// Stand-in for the consent SDK (R8 names): the per-app consent store. b holds the consent status under
// "consent_status" (0 unknown, 1 not required, 2 required, 3 obtained); b() gives the consent information.
package b6;

import android.content.Context;
import android.content.SharedPreferences;

public class a_2 {
    public static a_2 i;
    public final Context a;
    public final SharedPreferences b;
    public final g1_2 c;

    public a_2(Context app) {
        a = app;
        b = app.getSharedPreferences("consent", Context.MODE_PRIVATE);
        c = new g1_2(this);
    }

    public static synchronized a_2 a(Context context) {
        Context app = context.getApplicationContext();
        if (i == null || i.a != app) {
            i = new a_2(app);
        }
        return i;
    }

    public g1_2 b() {
        return c;
    }
}
