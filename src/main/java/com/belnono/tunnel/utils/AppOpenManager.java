/*
 * Holds at most one loaded full-screen ad and shows it when the whole process comes back to the
 * foreground. The constructor registers the instance for per-activity callbacks and as an observer
 * of the process lifecycle. The activity callbacks keep currentActivity pointing at the last
 * started or resumed activity, and the process ON_START reaches onStart. onStart shows a held ad
 * on that activity if a stored preference flag is set and no ad is showing, and otherwise calls
 * loadAd, whose success callback fills appOpenAd.
 */
package com.belnono.tunnel.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.belnono.tunnel.belnonoApplication;

import app.core.AppOpenCallback;

import strings.StringDecoder;

import k4.e_2;

public class AppOpenManager
    implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    public m4.a_2.a_3 loadCallback;
    public m4.a_2 appOpenAd = null;
    public final Application application;
    /**
     * The field is static, so every instance shares it; this class only reads it.
     */
    public static boolean isShowingAd = false;
    public Activity currentActivity;

    public static final String TAG = StringDecoder.decode("", "");

    public AppOpenManager(final Application application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.sInstance.mRegistry.addObserver(this);
    }

    public void loadAd() {
        // No new request is started while an ad is already held.
        if (appOpenAd != null) {
            return;
        }

        loadCallback = new m4.a_2.a_3() {
            @Override
            public void s(Object loadedAd) {
                // Nothing in this class clears the stored ad, so once one loads, later loadAd
                // calls return at once.
                AppOpenManager.this.appOpenAd = (m4.a_2) loadedAd;
            }

            @Override
            public void p(final k4.j loadAdError) {
                Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""));

                Log.d(StringDecoder.decode("", ""), loadAdError.toString());
            }
        };
        final e_2 request = new e_2(new e_2.a_2());
        m4.a_2.b(
            application,
            StringDecoder.decode("", ""),
                request,
                1,
                loadCallback);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Show the ad (if available) when the app moves to foreground.

        if (!belnonoApplication.preferences.getBoolean(StringDecoder.decode("", ""), false)) {
            return;
        }

        if (!isShowingAd && appOpenAd != null) {
            Log.d(TAG, StringDecoder.decode("", ""));

            AppOpenCallback fullScreenContentCallback =
                    new AppOpenCallback(AppOpenManager.this);

            appOpenAd.c(fullScreenContentCallback);

            // currentActivity holds whatever the lifecycle callbacks last stored, and it can be
            // null after an activity is destroyed.
            appOpenAd.d(currentActivity);
        } else {
            Log.d(TAG, StringDecoder.decode("", ""));
            loadAd();
        }

        Log.d(TAG, StringDecoder.decode("", ""));
    }

    /** ActivityLifecycleCallback methods. */
    @Override
    public void onActivityCreated(final Activity activity, final Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(final Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(final Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(final Activity activity) {}

    @Override
    public void onActivityPaused(final Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(final Activity activity, final Bundle bundle) {}

    @Override
    public void onActivityDestroyed(final Activity activity) {
        // Any destroyed activity clears the reference, and the next started or resumed activity
        // sets it again.
        currentActivity = null;
    }
}
