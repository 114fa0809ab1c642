/*
 * Wraps one interstitial ad for an activity: load builds and requests it, show displays it once
 * loaded, and resume requests a new one when none is ready.
 */
package com.i.love.india.fullscreenvideostatus.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The full-screen ad shown between steps.
 */
public class InterstitialAds {
    public final Activity activity;
    /**
     * Null until load first runs, so load must come before show or resume; each load replaces it
     * with a new ad object.
     */
    public InterstitialAd interstitialAd;

    public InterstitialAds(Activity activity) {
        this.activity = activity;
    }

    public void load() {
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows the ad if one has loaded; otherwise the step goes on without it.
     */
    public void show() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Asks for a new ad when none is ready as the screen comes back.
     */
    public void resume() {
        if (!interstitialAd.isLoaded()) {
            load();
        }
    }
}
