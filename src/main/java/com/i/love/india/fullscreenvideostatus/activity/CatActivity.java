/*
 * Category screen: on creation it builds a progress dialog and starts loading an interstitial,
 * then gives each of ten tiles its own countdown timer class. A tap shows the dialog and starts a
 * new timer of that class. What happens at expiry is up to the timer, which is handed this
 * activity.
 */
package com.i.love.india.fullscreenvideostatus.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.appcompat.app.AppCompatActivity;

import com.i.love.india.fullscreenvideostatus.R;
import com.i.love.india.fullscreenvideostatus.ads.InterstitialAds;

import app.countdown.ExitTimerA;
import app.countdown.ExitTimerB;
import app.countdown.ExitTimerC;
import app.countdown.ExitTimerD;
import app.countdown.ExitTimerE;
import app.countdown.ExitTimerF;
import app.countdown.ExitTimerG;
import app.countdown.ExitTimerH;
import app.countdown.ExitTimerI;
import app.countdown.ExitTimerJ;

/**
 * The category screen: each of its ten tiles stores its category after 1.5 s and opens MainActivity
 * on it.
 */
public class CatActivity extends AppCompatActivity {
    /**
     * Public so that code given this activity, such as the timers built in onCreate, can reach the
     * ad and the dialog.
     */
    public InterstitialAds interstitialAd;
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cat);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Show Ads...");
        interstitialAd = new InterstitialAds(this);
        // Loading starts at creation; InterstitialAds.show shows nothing until it has finished.
        interstitialAd.load();

        // Each tap builds a fresh timer, 1500 ms long with 1000 ms ticks. The pairing of tile to
        // class does not follow letter order, so check it before moving a tile.
        findViewById(R.id.cat_0).setOnClickListener(v -> start(new ExitTimerB(this, 1500, 1000)));
        findViewById(R.id.cat_1).setOnClickListener(v -> start(new ExitTimerC(this, 1500, 1000)));
        findViewById(R.id.cat_2).setOnClickListener(v -> start(new ExitTimerE(this, 1500, 1000)));
        findViewById(R.id.cat_3).setOnClickListener(v -> start(new ExitTimerF(this, 1500, 1000)));
        findViewById(R.id.cat_4).setOnClickListener(v -> start(new ExitTimerG(this, 1500, 1000)));
        findViewById(R.id.cat_5).setOnClickListener(v -> start(new ExitTimerI(this, 1500, 1000)));
        findViewById(R.id.cat_6).setOnClickListener(v -> start(new ExitTimerH(this, 1500, 1000)));
        findViewById(R.id.cat_7).setOnClickListener(v -> start(new ExitTimerJ(this, 1500, 1000)));
        findViewById(R.id.cat_8).setOnClickListener(v -> start(new ExitTimerA(this, 1500, 1000)));
        findViewById(R.id.cat_9).setOnClickListener(v -> start(new ExitTimerD(this, 1500, 1000)));
    }

    /**
     * The dialog is shown before the timer starts, so it is up for the whole countdown; the timer
     * is not stored here.
     */
    public void start(CountDownTimer timer) {
        progressDialog.show();
        timer.start();
    }
}
