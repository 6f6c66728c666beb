package app.ui.listeners;

import com.belnono.tunnel.activities.MainActivity;

import consent.ConsentInfoUpdate;

public class ConsentUpdatedListener implements ConsentInfoUpdate.SuccessListener {
    public final MainActivity activity;

    public ConsentUpdatedListener(MainActivity activity) {
        this.activity = activity;
    }

    // Consent information updated: when consent is required (status 2), load the form and hand it on.
    @Override
    public void a() {
        if (((b6.g1_2) activity.consentManager).a.b.getInt("consent_status", 0) == 2) {
            new ConsentFormListener(activity).a(new b6.m_2(activity.getApplication()));
        }
    }
}
