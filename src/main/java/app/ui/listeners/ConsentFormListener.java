/*
 * Handles the a() callback with a form object. It reads a ready flag under the lock d and returns
 * unless the stored consent_status is 2. It then shows the form itself on the main thread: a
 * compare-and-set on h lets only one showing run at a time, a qd_2 task is posted, lifecycle
 * callbacks are registered, and the form view g is put in a full-screen, transparent,
 * non-cancelable Dialog. Every error path ends in showCallback with an f1 error. That callback
 * saves the consent manager's a() result to prefs and, when it is true, starts s2_2 init and loads
 * banner and interstitial ads.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import b6.f1;
import b6.g1_2;

import com.belnono.tunnel.activities.MainActivity;

import s4.s2_2;
import strings.StringDecoder;
import app.ads.render.qd_2;

public class ConsentFormListener implements x7.f_2 {
    public final MainActivity activity;

    public ConsentFormListener(MainActivity a) {
        activity = a;
    }

    @Override
    public void a(x7.a_2 form) {
        g1_2 consentInfo = (g1_2) activity.consentManager;
        boolean ready;
        // The flag e is read while holding d, so this read is ordered with writes made by other
        // threads under the same lock.
        synchronized (consentInfo.d) {
            ready = consentInfo.e;
        }
        // status 2: consent is required
        if ((!ready ? 0 : consentInfo.a.b.getInt("consent_status", 0)) != 2) {
            return;
        }
        x7.a_2.a_3 showCallback = new x7.a_2.a_3() {
            @Override
            public void a(x7.d_2 error) {
                // The same callback is stored in j for the shown form and is also called directly
                // at the end with formError, so both paths save the flag and start the ads.
                activity.prefs.edit().putBoolean(StringDecoder.decode("", ""), ((g1_2) activity.consentManager).a()).apply();
                if (((g1_2) activity.consentManager).a()) {
                    PlaceholderConsentListener initListener = new PlaceholderConsentListener(activity);
                    s2_2.c().d(activity, null, initListener);
                    activity.loadBannerAd();
                    activity.loadInterstitialAd(false);
                }
            }
        };
        b6.m_2 consentForm = (b6.m_2) form;
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // This throws before h is claimed, so a call from a background thread leaves the form
            // free to be shown later.
            throw new IllegalStateException("Method must be call on main thread.");
        }
        x7.d_2 formError;
        // A second call while h is already true gets error code 3 instead of a second dialog; the
        // message is empty unless l is set.
        if (!consentForm.h.compareAndSet(false, true)) {
            formError = new f1(3,
                    !consentForm.l ? ""
                    : "Privacy options form is being loading. Please try again later.").a();
        } else {
            b6.s_2 formView = consentForm.g;
            b6.w_2 formClient = formView.r;
            qd_2 loadTask = new qd_2(formClient, 9);
            formView.q.post(loadTask);
            b6.j lifecycleCallbacks = new b6.j(consentForm, activity);
            consentForm.a.registerActivityLifecycleCallbacks(lifecycleCallbacks);
            consentForm.k.set(lifecycleCallbacks);
            consentForm.b.a = activity;
            Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(consentForm.g);
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
                // The callback is stored before show(), so it is already in place while the dialog
                // is visible.
                consentForm.j.set(showCallback);
                dialog.show();
                consentForm.f = dialog;
                consentForm.g.a("UMP_messagePresented", "");
                return;
            }
            // When the window is null, h stays true after claiming, and only the error callback
            // runs.
            formError = new f1(3, "Activity with null windows is passed in.").a();
        }
        showCallback.a(formError);
    }
}
