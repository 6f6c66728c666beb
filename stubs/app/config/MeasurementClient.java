// Stand-in for the Google Analytics for Firebase measurement client: its activity-lifecycle callbacks post a
// listener on each resume and pause, which tells the measurement service, on the client's own thread.
package app.config;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MeasurementClient {
    public MeasurementService service = new MeasurementService();
    public final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "measurement");
        t.setDaemon(true);
        return t;
    });

    public MeasurementClient(Context context) {
        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(new LifecycleCallbacks());
        }
    }

    public abstract class LifecycleListener implements Runnable {
        public final long eventTime = System.currentTimeMillis();

        public LifecycleListener(boolean timed) {
        }

        public abstract void report();

        @Override
        public final void run() {
            try {
                report();
            } catch (RuntimeException e) {
                Log.w("FA", "Measurement call failed", e);
            }
        }
    }

    public class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        public final MeasurementClient outer = MeasurementClient.this;

        @Override
        public void onActivityResumed(Activity activity) {
            executor.execute(new ActivityResumeListener(this, activity));
        }

        @Override
        public void onActivityPaused(Activity activity) {
            executor.execute(new PauseCallback(this, activity));
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle state) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle state) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
