/*
 * AsyncTask that only writes "0" into CatState.categoryId on a background thread; it defines no
 * result, and nothing runs after it.
 */
package com.i.love.india.fullscreenvideostatus.util;

import android.os.AsyncTask;

import com.i.love.india.fullscreenvideostatus.activity.SplashActivity;

import app.state.CatState;

/**
 * Runs as the splash opens: the app starts on the home feed, with no category chosen. Running it
 * twice does the same.
 */
public class StartupTask extends AsyncTask<Void, Void, Void> {
    public final SplashActivity activity;

    public StartupTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        CatState.categoryId = "0";
        return null;
    }
}
