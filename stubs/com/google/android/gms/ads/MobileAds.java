// Stand-in for the Google Mobile Ads SDK's start-up, which is not served here: it starts nothing.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    /**
     * Never calls the listener; the SDK calls it when start-up completes.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
    }
}
