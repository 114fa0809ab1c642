/*
 * Shows the start screen. It goes full-screen, initialises two ad SDKs, runs StartupTask in the
 * background, loads a native ad into a frame and an interstitial, and styles the title. A tap on
 * the start row shows a progress dialog and starts a 1500 ms StartAdTimer given this activity.
 * onStart resumes the interstitial each time the screen becomes visible.
 */
package com.i.love.india.fullscreenvideostatus.activity;

import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.i.love.india.fullscreenvideostatus.R;
import com.i.love.india.fullscreenvideostatus.ads.InterstitialAds;
import com.i.love.india.fullscreenvideostatus.ads.NativeAds;
import com.i.love.india.fullscreenvideostatus.countdown.StartAdTimer;
import com.i.love.india.fullscreenvideostatus.util.StartupTask;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class SplashActivity extends AppCompatActivity {


    public InterstitialAds interstitialAd;
    public NativeAds nativeAd;
    /**
     * Shown before StartAdTimer starts, with the same message text as the one in PlayActivity.
     */
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // full screen
        WindowManager.LayoutParams attrs = this.getWindow().getAttributes();
        attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        this.getWindow().setAttributes(attrs);
        setContentView(R.layout.activity_splash);

        progressDialog = new ProgressDialog(SplashActivity.this);
        progressDialog.setMessage("Show Ads...");


        // An empty anonymous listener, passed to the setup below.
        OnInitializationCompleteListener adListener = new OnInitializationCompleteListener() {
        };
        // initialise the Google Mobile Ads SDK once
        MobileAds.initialize(this, adListener);


        // THREAD_POOL_EXECUTOR lets the task run in parallel with other AsyncTasks instead of
        // queuing behind them on the default serial executor.
        new StartupTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        StartAppSDK.init(this, getString(R.string.StartAPP_ID), false);

        FrameLayout googlenative = findViewById(R.id.google_native_lay);

        //Initialise Native Ads
        nativeAd = new NativeAds(SplashActivity.this);
        // The native ad is rendered into the google_native_lay frame.
        nativeAd.load(googlenative);

        // Initialise Interstitial Ads
        interstitialAd = new InterstitialAds(SplashActivity.this);
        // Loading starts at creation, before any tap can start StartAdTimer.
        interstitialAd.load();

        TextView txt_action_title = findViewById(R.id.txt_action_title);
        Typeface tf = Typeface.createFromAsset(getAssets(), "Montserrat-SemiBold.ttf");
        txt_action_title.setTypeface(tf);

        RelativeLayout lout_start = findViewById(R.id.lout_start);
        lout_start.setOnClickListener(v -> {
            // The progress dialog appears at once; the timer runs 1500 ms with 1000 ms ticks.
            progressDialog.show();
            new StartAdTimer(this, 1500, 1000).start();
        });

        new StartupTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    @Override
    public void onStart() {
        super.onStart();
        // onStart always follows onCreate, so interstitialAd is set by the time this runs.
        interstitialAd.resume();
    }
}
