/*
 * Gson fills status and data from the backend's answer by field name; each App gives a row its
 * name and the link a tap opens.
 */
package com.i.love.india.fullscreenvideostatus.adslist;

import java.util.List;

/**
 * The backend's list of other apps. status 1 means the list is valid.
 */
public class AdsResponse {
    public int status;
    public List<App> data;

    public static class App {
        public String name;
        public String link;
    }

    /**
     * Called as the player is left. No list is kept between screens, so there is nothing to clear.
     */
    public static void reset() {
    }
}
