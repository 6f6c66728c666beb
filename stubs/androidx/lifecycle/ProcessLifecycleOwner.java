// Stand-in for AndroidX ProcessLifecycleOwner: the process is started while any activity is started
// (a configuration change does not count as leaving); init(app) is called from Application.onCreate.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class ProcessLifecycleOwner implements LifecycleOwner {
    public static final ProcessLifecycleOwner sInstance = new ProcessLifecycleOwner();
    public final Lifecycle mRegistry = new Lifecycle(this);
    private int started;
    private boolean stopped = true;

    @Override
    public Lifecycle getLifecycle() {
        return mRegistry;
    }

    // the process starts: no activity started yet
    public static void init(Application app) {
        sInstance.started = 0;
        sInstance.stopped = true;
        sInstance.mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity a) {
                if (++sInstance.started == 1 && sInstance.stopped) {
                    sInstance.stopped = false;
                    sInstance.mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
                }
            }

            @Override
            public void onActivityStopped(Activity a) {
                // ON_STOP is sent at once here, whereas AndroidX sends it only after a delay
                // following the last pause.
                if (--sInstance.started == 0 && !a.isChangingConfigurations()) {
                    sInstance.stopped = true;
                    sInstance.mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                }
            }

            @Override public void onActivityCreated(Activity a, Bundle b) {}
            // No ON_RESUME or ON_PAUSE is ever sent here, unlike AndroidX.
            @Override public void onActivityResumed(Activity a) {}
            @Override public void onActivityPaused(Activity a) {}
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}
            @Override public void onActivityDestroyed(Activity a) {}
        });
    }
}
