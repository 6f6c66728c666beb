// Stand-in for FirebaseApp (R8 names): e(context) initialises the one default app; nothing is sent anywhere.
package f8;

import android.content.Context;

public class e_2 {
    private static e_2 app;
    public final Context context;

    private e_2(Context context) {
        this.context = context;
    }

    public static synchronized e_2 e(Context context) {
        if (app == null) {
            Context c = context.getApplicationContext();
            app = new e_2(c == null ? context : c);
        }
        return app;
    }
}
