// Stand-in for Google Analytics for Firebase: getInstance starts the app's measurement client once (whose
// activity-lifecycle callbacks report resumes and pauses) and gives the flag factory its context.
package com.google.firebase.analytics;

import android.content.Context;
import app.config.FlagFactory;
import app.config.MeasurementClient;

public final class FirebaseAnalytics {
    private static volatile FirebaseAnalytics instance;
    public final MeasurementClient client;

    private FirebaseAnalytics(MeasurementClient client) {
        this.client = client;
    }

    public static FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            synchronized (FirebaseAnalytics.class) {
                if (instance == null) {
                    Context app = context.getApplicationContext();
                    FlagFactory.context = app;
                    instance = new FirebaseAnalytics(new MeasurementClient(app));
                }
            }
        }
        return instance;
    }
}
