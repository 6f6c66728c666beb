// Stand-in for the consent SDK (R8 names): one consent-information update. There is no consent server, so it
// never fails: it settles the status and calls the success listener.
package b6;

import android.app.Activity;
import android.content.SharedPreferences;

import consent.ConsentInfoUpdate;

public class j1_2 implements Runnable {
    public final k1_2 a;
    public final x7.c_2 c;
    public final ConsentInfoUpdate.SuccessListener d;

    public j1_2(k1_2 requester, Activity activity, x7.c_2 params, ConsentInfoUpdate.SuccessListener success,
            ConsentInfoUpdate.FailureListener failure) {
        a = requester;
        c = params;
        d = success;
    }

    // Rule: consent once obtained (3) stays obtained; otherwise a user tagged under the age of consent
    // (parameters a) is not asked (1, not required) and anyone else must be asked (2, required).
    @Override
    public void run() {
        SharedPreferences prefs = a.a.b;
        if (prefs.getInt("consent_status", 0) != 3) {
            prefs.edit().putInt("consent_status", c.a ? 1 : 2).apply();
        }
        d.a();
    }
}
