package com.belnono.tunnel;

import android.app.Application;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.belnono.tunnel.utils.AppOpenManager;

import app.core.EncryptedPreferences;

public class belnonoApplication extends Application {
    public static EncryptedPreferences preferences;
    public static AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        ProcessLifecycleOwner.init(this);
        preferences = new EncryptedPreferences(this);
        appOpenManager = new AppOpenManager(this);
    }
}
