/*
 * Gson fills status and videos by these field names.
 */
package com.i.love.india.fullscreenvideostatus.model;

import java.util.List;

/**
 * A list of videos from the backend. status 1 means the list is valid.
 */
public class VideoListResponse {
    public int status;
    public List<Video> videos;
}
