/*
 * Mirrors app-open ad events into AppOpenManager through its static isShowingAd flag and its
 * appOpenAd field.
 */
package app.core;

import com.belnono.tunnel.utils.AppOpenManager;

import k4.a_2;

public class AppOpenCallback extends ad.g_2 {
    public final AppOpenManager manager;
    public AppOpenCallback(AppOpenManager manager){
        this.manager = manager;
    }

    // Ad dismissed: drop it and load the next one.
    @Override
    public void o() {
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        this.manager.loadAd();
    }

    /**
     * Failures are ignored, so the flag and the stored ad keep their previous values.
     */
    @Override
    public void q(a_2 adError) {

    }

    // Ad shown.
    @Override
    public void u() {
        AppOpenManager.isShowingAd = true;
    }
}
