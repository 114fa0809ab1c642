/*
 * Loads the trending list from the backend and shows it with the inherited showVideos. The request
 * is asynchronous and the answer is handled on Retrofit's callback.
 */
package com.videostatus.app.core.common.fragment;

import com.i.love.india.fullscreenvideostatus.R;
import com.i.love.india.fullscreenvideostatus.api.ApiClient;
import com.i.love.india.fullscreenvideostatus.api.ApiService;
import com.i.love.india.fullscreenvideostatus.model.VideoListResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The trending page: the backend's most viewed videos.
 */
public class TrendingFragment extends VideoListFragment {

    /**
     * Nothing in this class calls it, and onCreateView does not start it; a caller must invoke it
     * after the views exist, because showVideos uses progressBar and recyclerView. getString needs
     * the fragment attached.
     */
    public void loadTrendingVideos() {
        ApiClient.getClient().create(ApiService.class)
                .getTrendingVideos(getString(R.string.token), getString(R.string.App_Id))
                .enqueue(new Callback<VideoListResponse>() {
                    @Override
                    public void onResponse(Call<VideoListResponse> call, Response<VideoListResponse> response) {
                        // Same filter as every list page: a null body or a status other than 1
                        // leaves the page unchanged.
                        showVideos(response);
                    }

                    @Override
                    public void onFailure(Call<VideoListResponse> call, Throwable t) {
                    }
                });
    }
}
