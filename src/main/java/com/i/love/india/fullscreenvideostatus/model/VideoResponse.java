package com.i.love.india.fullscreenvideostatus.model;

/**
 * The feed and category calls' answer: the same status and videos as a search answer.
 */
public class VideoResponse extends VideoListResponse {
}
