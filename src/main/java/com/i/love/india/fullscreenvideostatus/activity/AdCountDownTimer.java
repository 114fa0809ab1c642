/*
 * When its 1500 ms countdown ends, runs the share-or-download step for the stored option, shows
 * the interstitial ad, pauses the video and closes both dialogs; ticks do nothing.
 */
package com.i.love.india.fullscreenvideostatus.activity;

import android.os.CountDownTimer;

//ad timer
public class AdCountDownTimer extends CountDownTimer {

    public final AdClickListener listener;

    public AdCountDownTimer(AdClickListener clickListener, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.listener = clickListener;
    }

    @Override
    public void onFinish() {
        // shareOrDownload runs before the ad is shown, so a permission request or the download
        // dialog is already started when the interstitial appears.
        PlayActivity.shareOrDownload(listener.activity, listener.option);
        listener.activity.interstitialAd.show();
        listener.activity.videoView.pause();
        listener.activity.progressDialog.dismiss();
        listener.dialog.dismiss();
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }
}
