// Stand-in for Play Core AppUpdateManager (R8 names). With no Play Store here, the installed
// version is the newest known: a() answers "no update available".
package q7;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.IntentSender;

public class b_2 {
    public b_2(Context context) {
    }

    public l6.i_2<a_2> a() {
        return l6.l_2.e(new a_2(1, null, null));
    }

    public boolean b(a_2 info, int type, Activity activity, int requestCode) throws IntentSender.SendIntentException {
        PendingIntent intent = info.a(c_2.c(type));
        if (intent == null) return false;
        activity.startIntentSenderForResult(intent.getIntentSender(), requestCode, null, 0, 0, 0);
        return true;
    }
}
