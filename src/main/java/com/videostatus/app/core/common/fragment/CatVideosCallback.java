/*
 * Subclass of HomeVideosCallback with identical behaviour: each answer goes to the fragment's
 * showVideos.
 */
package com.videostatus.app.core.common.fragment;

/**
 * Fills the home page with the chosen category's videos.
 */
public class CatVideosCallback extends HomeVideosCallback {

    public CatVideosCallback(HomeFragment fragment) {
        super(fragment);
    }
}
