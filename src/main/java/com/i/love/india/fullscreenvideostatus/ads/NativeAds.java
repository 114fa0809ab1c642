/*
 * Puts an AdView into a given frame and requests an ad for it.
 */
package com.i.love.india.fullscreenvideostatus.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * The ad shown inside a frame of a screen.
 */
public class NativeAds {
    public final Activity activity;

    public NativeAds(Activity activity) {
        this.activity = activity;
    }

    /**
     * Each call adds another AdView; the frame keeps any added before.
     */
    public void load(FrameLayout frame) {
        AdView adView = new AdView(activity);
        frame.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
