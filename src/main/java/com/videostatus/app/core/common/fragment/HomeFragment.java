/*
 * On creation, asks the backend for either the home feed or one category's videos, picked by the
 * static CatState.categoryId. The answer arrives asynchronously through a Retrofit callback and is
 * shown by the inherited showVideos.
 */
package com.videostatus.app.core.common.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.i.love.india.fullscreenvideostatus.R;
import com.i.love.india.fullscreenvideostatus.api.ApiClient;
import com.i.love.india.fullscreenvideostatus.api.ApiService;

import app.state.CatState;

/**
 * The home page: the home feed, or the chosen category's videos.
 */
public class HomeFragment extends VideoListFragment {

    /**
     * Reads through context, which is only set by onCreateView, so calling it earlier fails.
     */
    public String getResString(int id) {
        return context.getString(id);
    }

    /**
     * The pager reports no selection for its first page, so Home loads its feed when first shown.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must come first: it inflates rootView and sets context, which getResString and the
        // callbacks rely on.
        super.onCreateView(inflater, container, savedInstanceState);
        ApiService service = ApiClient.getClient().create(ApiService.class);
        // categoryId must be non-null; "0" selects the home feed and any other value, e.g. "2", is
        // sent as the category id.
        if (CatState.categoryId.equals("0")) {
            service.getHomeVideos(getResString(R.string.token), getResString(R.string.App_Id)).enqueue(new HomeVideosCallback(this));
        } else {
            service.getCatVideos(getResString(R.string.token), CatState.categoryId, getResString(R.string.App_Id)).enqueue(new CatVideosCallback(this));
        }
        return rootView;
    }
}
