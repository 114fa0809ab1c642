/*
 * Retrofit callback that hands every answer to the fragment it was built with. HomeFragment
 * enqueues it, and CatVideosCallback reuses it unchanged.
 */
package com.videostatus.app.core.common.fragment;

import com.i.love.india.fullscreenvideostatus.model.VideoResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the home page with the home feed. A failure leaves the page as it is.
 */
public class HomeVideosCallback implements Callback<VideoResponse> {
    public final HomeFragment fragment;

    public HomeVideosCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<VideoResponse> call, Response<VideoResponse> response) {
        // Passes error answers too; showVideos ignores any answer whose body is null or whose
        // status is not 1.
        fragment.showVideos(response);
    }

    @Override
    public void onFailure(Call<VideoResponse> call, Throwable t) {
    }
}
