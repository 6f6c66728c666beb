package app.config;

import android.app.Activity;

import dynamic.Holder;
import java.util.Objects;

public final class PauseCallback extends MeasurementClient.LifecycleListener {
    public final MeasurementClient.LifecycleCallbacks parent;
    public final Activity activity;

    public PauseCallback(MeasurementClient.LifecycleCallbacks parent, Activity activity) {
        parent.outer.super(true);
        this.activity = activity;
        this.parent = parent;
    }

    @Override
    public final void report() {
        MeasurementService tracker = parent.outer.service;
        Objects.requireNonNull(tracker, "null reference");
        Holder<Activity> ref = new Holder<>(activity);
        tracker.onActivityPaused(ref, eventTime);
    }
}
