/*
 * Countdown that the splash screen runs: ticks do nothing, and on expiry it moves the app from the
 * splash to MainActivity.
 */
package com.i.love.india.fullscreenvideostatus.countdown;

import android.content.Intent;
import android.os.CountDownTimer;

import com.i.love.india.fullscreenvideostatus.activity.MainActivity;
import com.i.love.india.fullscreenvideostatus.activity.SplashActivity;

public class StartAdTimer extends CountDownTimer {
    /**
     * Its interstitialAd and progressDialog must exist before the countdown ends, since onFinish
     * uses both.
     */
    public final SplashActivity activity;

    public StartAdTimer(SplashActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long timeLeft) {

    }

    /**
     * At expiry MainActivity opens, the interstitial shows and the splash finishes.
     */
    @Override
    public void onFinish() {
        Intent i = new Intent(activity.getApplicationContext(), MainActivity.class);
        activity.startActivity(i);
        activity.interstitialAd.show();
        // The dialog is dismissed before finish so that it does not outlive the splash.
        activity.progressDialog.dismiss();
        activity.finish();
    }
}
