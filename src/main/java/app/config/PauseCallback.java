package app.config;

import android.app.Activity;

import java.util.Objects;

public final class PauseCallback extends w1_2.a_2 {
    public final w1_2.b_2 parent;
    public final Activity activity;

    public PauseCallback(w1_2.b_2 parent, Activity activity) {
        parent.this$0.super(true);
        this.activity = activity;
        this.parent = parent;
    }

    @Override
    public final void a() {
        h1_2 tracker = parent.this$0.i;
        Objects.requireNonNull(tracker, "null reference");
        t5.b_2<Activity> ref = new t5.b_2<>(activity);
        tracker.onActivityPaused(ref, r);
    }
}
