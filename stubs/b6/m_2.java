// Stand-in for the consent SDK (R8 names): the consent form. No web page: g is a plain view (a message and a
// "Consent" button, filled by its client b). a: the app; f: the dialog showing it; h: showing; j: dismissed
// listener; k: lifecycle callbacks while shown; l: a privacy-options form (never here).
package b6;

import android.app.Application;
import android.app.Dialog;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class m_2 implements x7.a_2 {
    public final Application a;
    public final w_2 b;
    public Dialog f;
    public final s_2 g;
    public final AtomicBoolean h = new AtomicBoolean();
    public final AtomicReference<x7.a_2.a_3> j = new AtomicReference<>();
    public final AtomicReference<b6.j> k = new AtomicReference<>();
    public boolean l;

    public m_2(Application app) {
        a = app;
        b = new w_2(this);
        g = new s_2(app, b);
    }

    // Closes the form: records the status (unless 0), dismisses the dialog, then calls the dismissed listener.
    public void a(int status, x7.d_2 error) {
        if (status != 0) {
            a_2.a(a).b.edit().putInt("consent_status", status).apply();
        }
        if (f != null) {
            f.dismiss();
            f = null;
        }
        a.unregisterActivityLifecycleCallbacks(k.getAndSet(null));
        b.a = null;
        h.set(false);
        x7.a_2.a_3 listener = j.getAndSet(null);
        if (listener != null) {
            listener.a(error);
        }
    }
}
