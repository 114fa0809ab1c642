/*
 * Lists the device's downloaded videos, read from DatabaseHelper, through the shared saved-video
 * path of VideoListFragment.
 */
package com.videostatus.app.core.common.fragment;

import com.i.love.india.fullscreenvideostatus.database.DatabaseHelper;

/**
 * The download page: the videos downloaded on this device.
 */
public class DownloadFragment extends VideoListFragment {

    /**
     * Reads synchronously on the calling thread and needs context, so onCreateView must have run
     * first; try-with-resources closes the helper once the list is built.
     */
    public void loadDownloadedVideos() {
        try (DatabaseHelper database = new DatabaseHelper(context)) {
            showSavedVideos(database.getDownloadedVideos());
        }
    }
}
