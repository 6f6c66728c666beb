// Stand-in for the measurement service in Google Play services: it is told of each activity's resume and pause and
// keeps which activity is in front and the last event's time.
package app.config;

import dynamic.Holder;

public class MeasurementService {
    public volatile Object currentActivity;
    public volatile long lastEventTime;

    public void onActivityResumed(Holder<?> activity, long eventTime) {
        currentActivity = activity.get();
        lastEventTime = eventTime;
    }

    public void onActivityPaused(Holder<?> activity, long eventTime) {
        if (currentActivity == activity.get()) currentActivity = null;
        lastEventTime = eventTime;
    }
}
