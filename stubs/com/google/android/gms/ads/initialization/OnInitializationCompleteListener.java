// Stand-in for the Google Mobile Ads SDK's start-up listener, which is not served here.
package com.google.android.gms.ads.initialization;

/**
 * Declares no method, unlike the SDK's onInitializationComplete.
 */
public interface OnInitializationCompleteListener {
}
