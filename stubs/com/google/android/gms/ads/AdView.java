// Stand-in for the Google Mobile Ads SDK's banner view, which is not served here: it holds its
// place in a layout and serves no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empty here, so no banner ever loads; the SDK's loadAd requests and shows one.
     */
    public void loadAd(AdRequest request) {
    }
}
