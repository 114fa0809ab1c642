/*
 * Plain field holder, filled by Gson from backend JSON or by DatabaseHelper from a row.
 */
package com.i.love.india.fullscreenvideostatus.model;

/**
 * One video of the backend's lists and of the local database. Every field is read as a string.
 */
public class Video {
    public String id;
    public String title;
    public String videoPath;
    public String imagePath;
    public String tag;
    public String views;
    public String downloads;
    public String liked;
}
