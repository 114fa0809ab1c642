package com.i.love.india.fullscreenvideostatus.activity;

import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.RemoteException;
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

import h.b.k.j_2;

import i.c.b.d.a.o_2;
import i.c.b.d.a.w.c;
import i.c.b.d.f.a.al2;
import i.c.b.d.f.a.an;
import i.c.b.d.f.a.mi2;
import i.c.b.d.f.a.pa;
import i.c.b.d.f.a.qm;
import i.c.b.d.f.a.s;
import i.c.b.d.f.a.ua;
import i.c.b.d.f.a.ul2;
import i.c.b.d.f.a.xk2;
import i.c.b.d.f.a.yk2;
import i.c.b.d.f.a.zk2;

public class SplashActivity extends j_2 {


    public InterstitialAds interstitialAd;
    public NativeAds nativeAd;
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // full screen
        WindowManager.LayoutParams attrs = this.getWindow().getAttributes();
        attrs.flags |= 1024;
        this.getWindow().setAttributes(attrs);
        setContentView(R.layout.activity_splash);

        progressDialog = new ProgressDialog(SplashActivity.this);
        progressDialog.setMessage("Show Ads...");


        // An empty anonymous subclass, passed to the setup below and to the posted callback.
        c adListener = new c() {
        };
        // initialise the Google Mobile Ads SDK once
        yk2 mobileAdsSettingManager = yk2.c();
        // The block runs only while mobileAdsSettingManager.c is false, and it sets c to true
        // under the a_4 lock. A second onCreate skips it. c is set before the remote calls, so a
        // RemoteException from them still leaves it true, and the block does not run again.
        synchronized (mobileAdsSettingManager.a_4) {
            if (!mobileAdsSettingManager.c) {
                try {

                    if (pa.b == null) {
                        pa.b = new pa();
                    }
                    pa.b.b(this, null);
                    mobileAdsSettingManager.b(this);
                    mobileAdsSettingManager.c = true;
                    mobileAdsSettingManager.b.W1(mobileAdsSettingManager.new a(adListener, null));
                    mobileAdsSettingManager.b.g2(new ua());
                    mobileAdsSettingManager.b.X();
                    mobileAdsSettingManager.b.e7(null, new i.c.b.d.d.b<>(new xk2(mobileAdsSettingManager, this)));
                    // The request configuration is sent only when at least one of its two fields
                    // differs from -1.
                    if (!(mobileAdsSettingManager.e_3.a == -1 && mobileAdsSettingManager.e_3.b == -1)) {
                        o_2 requestConfiguration = mobileAdsSettingManager.e_3;
                        try {
                            mobileAdsSettingManager.b.M6(new ul2(requestConfiguration));
                        } catch (RemoteException e) {
                            // A failure here is logged, and the rest of the setup continues.
                            qm.g3("Unable to set request configuration parcel.", e);
                        }
                    }
                    s.a(this);
                    if (!mi2.j.f.a(s.v2).booleanValue() && !mobileAdsSettingManager.a().endsWith("0")) {
                        qm.D3("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        mobileAdsSettingManager.f = new zk2(mobileAdsSettingManager);
                        an.b.post(new al2(mobileAdsSettingManager, adListener));
                    }
                } catch (RemoteException e2) {
                    qm.m3("MobileAdsSettingManager initialization failed", e2);
                }
            }
        }


        // StartupTask is started here and again at the end of onCreate. Each start is a new
        // instance on the shared thread pool.
        new StartupTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        StartAppSDK.init(this, getString(R.string.StartAPP_ID), false);

        FrameLayout googlenative = findViewById(R.id.google_native_lay);

        //Initialise Native Ads
        nativeAd = new NativeAds(SplashActivity.this);
        nativeAd.load(googlenative);

        // Initialise Interstitial Ads
        interstitialAd = new InterstitialAds(SplashActivity.this);
        interstitialAd.load();

        TextView txt_action_title = findViewById(R.id.txt_action_title);
        Typeface tf = Typeface.createFromAsset(getAssets(), "Montserrat-SemiBold.ttf");
        txt_action_title.setTypeface(tf);

        RelativeLayout lout_start = findViewById(R.id.lout_start);
        // The progress dialog stays up while StartAdTimer runs for 1.5 s.
        lout_start.setOnClickListener(v -> {
            progressDialog.show();
            new StartAdTimer(this, 1500, 1000).start();
        });

        new StartupTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the activity becomes visible. interstitialAd is always created in
        // onCreate first.
        interstitialAd.resume();
    }
}
