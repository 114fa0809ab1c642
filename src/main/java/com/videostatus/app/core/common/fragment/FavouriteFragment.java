/*
 * Lists the device's liked videos, read from DatabaseHelper, through the shared saved-video path
 * of VideoListFragment.
 */
package com.videostatus.app.core.common.fragment;

import com.i.love.india.fullscreenvideostatus.database.DatabaseHelper;

/**
 * The favourite page: the videos liked on this device.
 */
public class FavouriteFragment extends VideoListFragment {

    /**
     * Needs context from onCreateView; the helper is closed as soon as the list has been handed
     * over.
     */
    public void loadFavouriteVideos() {
        try (DatabaseHelper database = new DatabaseHelper(context)) {
            showSavedVideos(database.getLikedVideos());
        }
    }
}
