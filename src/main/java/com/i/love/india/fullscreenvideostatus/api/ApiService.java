/*
 * Retrofit builds the calls from these declarations: each is a GET on the base URL with its
 * arguments sent as query parameters, and Gson reads the answer into the declared type.
 */
package com.i.love.india.fullscreenvideostatus.api;

import com.i.love.india.fullscreenvideostatus.adslist.AdsResponse;
import com.i.love.india.fullscreenvideostatus.model.VideoListResponse;
import com.i.love.india.fullscreenvideostatus.model.VideoResponse;
import com.videostatus.app.core.common.category.CategoryResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The backend's calls. Each takes the app's token and id; a category id of "0" means all.
 */
public interface ApiService {

    @GET("categories")
    Call<CategoryResponse> getCategories(@Query("token") String token, @Query("app_id") String appId);

    @GET("videos/home")
    Call<VideoResponse> getHomeVideos(@Query("token") String token, @Query("app_id") String appId);

    /**
     * Every argument is a String, so the compiler cannot catch swapped ones. Here cat_id comes
     * before app_id, but it comes after it in searchVideos and getVideos.
     */
    @GET("videos/category")
    Call<VideoResponse> getCatVideos(@Query("token") String token, @Query("cat_id") String catId, @Query("app_id") String appId);

    @GET("videos/search")
    Call<VideoListResponse> searchVideos(@Query("token") String token, @Query("q") String query, @Query("app_id") String appId, @Query("cat_id") String catId);

    @GET("videos/related")
    Call<VideoResponse> getVideos(@Query("token") String token, @Query("app_id") String appId, @Query("cat_id") String category);

    /**
     * Search and trending answer as VideoListResponse, the rest as VideoResponse, which adds no
     * fields.
     */
    @GET("videos/trending")
    Call<VideoListResponse> getTrendingVideos(@Query("token") String token, @Query("app_id") String appId);

    @GET("ads")
    Call<AdsResponse> getAds(@Query("token") String token, @Query("app_id") String appId);
}
