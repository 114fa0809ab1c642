/*
 * Builds, on first use, the one Retrofit that the app's calls go through, with Gson turning JSON
 * answers into the response classes.
 */
package com.i.love.india.fullscreenvideostatus.api;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * The backend's address, set by the system property "api.base.url"; by default the backend on
     * this machine.
     */
    public static final String BASE_URL = System.getProperty("api.base.url", "http://127.0.0.1:8080/");

    /**
     * Kept for the life of the process once built.
     */
    private static Retrofit retrofit;

    /**
     * One Retrofit for the whole app. Callbacks run on the main thread, as the screens expect.
     */
    public static Retrofit getClient() {
        if (retrofit == null) {
            Handler mainThread = new Handler(Looper.getMainLooper());
            // Retrofit rejects a base URL whose path does not end in a slash, so a value set
            // through the property must keep it.
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(mainThread::post)
                    .build();
        }
        return retrofit;
    }
}
