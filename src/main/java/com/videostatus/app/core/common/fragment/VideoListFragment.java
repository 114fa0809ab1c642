/*
 * Base page for every video list: onCreateView builds the shared layout and fills the public view
 * fields, and subclasses then feed it either network answers through showVideos or local lists
 * through showSavedVideos. Each listing replaces the adapter and wires row taps to a
 * VideoListCallback built from the same answer.
 */
package com.videostatus.app.core.common.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.i.love.india.fullscreenvideostatus.R;
import com.i.love.india.fullscreenvideostatus.activity.MainActivity;
import com.i.love.india.fullscreenvideostatus.adapter.VideoAdapter;
import com.i.love.india.fullscreenvideostatus.model.Video;
import com.i.love.india.fullscreenvideostatus.model.VideoListResponse;

import java.util.List;

import app.countdown.VideoListCallback;
import retrofit2.Response;

/**
 * A page of the main screen that lists videos; a tap opens PlayActivity on the video.
 */
public class VideoListFragment extends Fragment {
    /**
     * These fields stay null until onCreateView runs; subclasses and tests read them directly.
     */
    public View rootView;
    public Context context;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        context = getActivity();
        progressBar = rootView.findViewById(R.id.progrss_home);
        recyclerView = rootView.findViewById(R.id.recyclerview_home);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        return rootView;
    }

    /**
     * Lists the answer's videos when its status is 1; otherwise the page stays as it is.
     */
    @SuppressWarnings("unchecked")
    public void showVideos(Response<? extends VideoListResponse> response) {
        if (response.body() == null || response.body().status != 1) return;
        progressBar.setVisibility(View.GONE);
        // The host activity must be a MainActivity or this cast throws.
        VideoListCallback opener = new VideoListCallback((MainActivity) getActivity());
        // Each call installs a new adapter, so an earlier list is dropped; a tap passes the row
        // position together with the whole answer it came from.
        recyclerView.setAdapter(new VideoAdapter(context, response.body().videos,
                position -> opener.openVideo((Response<VideoListResponse>) response, position)));
    }

    /**
     * Lists videos kept on this device.
     */
    public void showSavedVideos(List<Video> videos) {
        // Wraps the local list in a made-up successful answer with status 1, so it takes the same
        // path as network data and taps open videos the same way; an empty list gives an empty
        // adapter and still hides the progress bar.
        VideoListResponse saved = new VideoListResponse();
        saved.status = 1;
        saved.videos = videos;
        showVideos(Response.success(saved));
    }
}
