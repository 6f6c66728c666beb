/*
 * Deferred lifecycle report: when run, it sends an activity-resumed event to the outer client's
 * measurement service, with the captured activity and this listener's event time.
 */
package app.config;

import android.app.Activity;

import dynamic.Holder;
import java.util.Objects;

public final class ActivityResumeListener extends MeasurementClient.LifecycleListener {
    public final Activity activity;
    public final MeasurementClient.LifecycleCallbacks owner;

    public ActivityResumeListener(MeasurementClient.LifecycleCallbacks callbacks, Activity activity) {
        // The inner base class needs its enclosing MeasurementClient instance, so construction is
        // qualified with the callbacks' outer field.
        callbacks.outer.super(true);
        this.activity = activity;
        this.owner = callbacks;
    }

    @Override
    public final void report() {
        MeasurementService service = owner.outer.service;
        Objects.requireNonNull(service, "null reference");
        service.onActivityResumed(new Holder<>(activity), eventTime);
    }
}
