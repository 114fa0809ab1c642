// Stand-in for the StartApp ads SDK, which is not served here: it starts nothing.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {

    /**
     * Does nothing; the SDK sets up its ads here.
     */
    public static void init(Context context, String appId, boolean returnAds) {
    }
}
