package com.belnono.tunnel;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;

import com.belnono.airnetvpn.R;
import com.belnono.tunnel.activities.MainActivity;
import com.belnono.tunnel.service.TimerService;
import com.belnono.tunnel.utils.AppOpenManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCountDownTimer;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import app.ui.listeners.AdDialogClickListener;
import app.ui.listeners.ConsentUpdateFailedListener;
import app.ui.listeners.ConsentUpdatedListener;
import app.ui.listeners.PlaceholderConsentListener;
import b6.g1_2;

import static com.belnono.tunnel.MainScreenTest.idle;
import static org.junit.Assert.*;

/** The consent request and form, and the banner, interstitial, app-open and rewarded ads. */
@RunWith(RobolectricTestRunner.class)
public class AdsConsentTest {
    private MainActivity a;

    @Before
    public void setUp() {
        TestSupport.reset();
        AppOpenManager.isShowingAd = false;
    }

    /** The consent request as onCreate makes it: the update goes to the consent requester's executor. */
    private g1_2 request(boolean underAge) {
        x7.c_2.a_2 params = new x7.c_2.a_2();
        params.a = underAge;
        g1_2 info = b6.a_2.a(a).b();
        a.consentManager = info;
        synchronized (info.d) {
            info.e = true;
        }
        info.b.c.execute(new b6.j1_2(info.b, a, new x7.c_2(params), new ConsentUpdatedListener(a),
                new ConsentUpdateFailedListener(a)));
        return info;
    }

    /** onCreate's consent lines: the request, the answer stored, and ads started when they may be requested. */
    private void start(boolean underAge) {
        g1_2 info = request(underAge);
        a.prefs.edit().putBoolean("", info.a()).apply();
        if (info.a()) {
            s4.s2_2.c().d(a, null, new PlaceholderConsentListener(a));
            a.loadBannerAd();
            a.loadInterstitialAd(false);
        }
        idle();
    }

    private int status() {
        return b6.a_2.a(a).b.getInt("consent_status", 0);
    }

    @Test
    public void consentRequestAtStartStoresAnswer() {
        a = MainScreenTest.main();
        start(false);
        assertEquals(2, status()); // required
        assertFalse(a.prefs.getBoolean("", true));
        assertNull(a.interstitialAd);
        assertNull(a.bannerAd.getResponseInfo());
    }

    @Test
    public void consentFormShowsAndItsDismissalTurnsAdsOn() {
        a = MainScreenTest.main();
        start(false);
        Dialog form = ShadowDialog.getLatestDialog();
        assertTrue(form.isShowing());
        ViewGroup view = (ViewGroup) ((ViewGroup) form.findViewById(android.R.id.content)).getChildAt(0);
        view.getChildAt(1).performClick(); // "Consent"
        idle();
        assertFalse(form.isShowing());
        assertEquals(3, status());
        assertTrue(a.prefs.getBoolean("", false));
        assertNotNull(a.bannerAd.getResponseInfo()); // MainActivity's banner
        assertNotNull(a.interstitialAd);
        // rule: obtained stays obtained at the next start, with no form
        start(false);
        assertEquals(3, status());
        assertSame(form, ShadowDialog.getLatestDialog());
    }

    @Test
    public void underAgeConsentIsNotRequired() {
        a = MainScreenTest.main();
        Dialog shown = ShadowDialog.getLatestDialog(); // by onCreate
        start(true);
        assertEquals(1, status());
        assertSame(shown, ShadowDialog.getLatestDialog());
        assertFalse(a.prefs.getBoolean("", true)); // stored before the update came: ads wait for the next start
        start(true);
        assertTrue(a.prefs.getBoolean("", false));
        assertNotNull(a.interstitialAd);
    }

    @Test
    public void interstitialLoadsAndShowsOnce() {
        a = MainScreenTest.main();
        a.prefs.edit().putBoolean("", true).apply(); // ads allowed (the hidden ads flag)
        a.loadInterstitialAd(false);
        idle();
        v4.a_2 shown = a.interstitialAd;
        assertNotNull(shown);
        a.showInterstitialAd(); // after connecting: shown, and its callback loads the next
        idle();
        v4.a_2 next = a.interstitialAd;
        assertNotNull(next);
        assertNotSame(shown, next);
        shown.e(a); // rule: an ad shown twice fails, so the app's callback loads nothing
        idle();
        assertSame(next, a.interstitialAd);
    }

    @Test
    public void appOpenAdLoadsAndShowsWhenBackInForeground() {
        belnonoApplication.preferences.edit().putBoolean("", true).apply(); // the hidden ads flag
        AppOpenManager m = belnonoApplication.appOpenManager;
        ActivityController<Activity> c = Robolectric.buildActivity(Activity.class).setup();
        idle();
        m4.a_2 ad = m.appOpenAd;
        c.pause().stop().restart(); // back to the foreground: the ad shows, its dismissal loads the next
        idle();
        assertTrue(ad.a instanceof app.core.AppOpenCallback);
        assertNotNull(m.appOpenAd);
        assertNotSame(ad, m.appOpenAd);
        assertFalse(AppOpenManager.isShowingAd);
    }

    @Test
    public void rewardedAdFromDialogAddsFourHoursToRunningTimer() {
        MainScreenTest.hiddenNotificationService();
        a = MainScreenTest.main();
        request(true); // consent not required
        idle();
        TimerService t = a.timerService;
        t.onStartCommand(new Intent(a, TimerService.class), 0, 1); // as StateChangeRunnable starts it on connect
        CountDownTimer old = t.countDownTimer;
        View button = a.findViewById(R.id.b7);
        button.setOnClickListener(new AdDialogClickListener(a)); // as onCreate sets it
        button.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.nd).performClick();
        idle();
        k4.i_2 banner = (k4.i_2) ((ViewGroup) dialog.findViewById(R.id.b5)).getChildAt(0);
        assertNotNull(banner.getResponseInfo()); // the reward dialog's banner
        long left = TimeUnit.HOURS.toMillis(7) - t.preferences.getLong("", 0); // 3 h + 4 h, less what ran since
        assertTrue(left >= 0 && left < 1000);
        ShadowCountDownTimer timer = Shadow.extract(t.countDownTimer); // the expiry counts down from there
        assertTrue(timer.hasStarted() && old != t.countDownTimer);
        assertEquals(TimeUnit.HOURS.toMillis(7), timer.getMillisInFuture(), 1000);
        t.cancelTimer(); // its expiry would end the process
    }
}
