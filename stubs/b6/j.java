// Stand-in for the consent SDK (R8 names): while the form shows, closes it (with an error) if its activity is
// destroyed.
package b6;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class j implements Application.ActivityLifecycleCallbacks {
    public final m_2 a;
    public final Activity b;

    public j(m_2 form, Activity activity) {
        a = form;
        b = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity == b) {
            a.a(0, new f1(1, "The activity was destroyed.").a());
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle state) {}

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
}
