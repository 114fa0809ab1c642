/*
 * Input to ExoVideoView.play: title fills its title, and source plays whenever resolutions is null
 * or empty.
 */
package com.i.love.india.fullscreenvideostatus.player.source;

import com.i.love.india.fullscreenvideostatus.player.source.item.ResolutionItem;

import java.util.List;

/**
 * A video for the player: its source, its title and the resolutions offered for it.
 */
public class ResolutionGroup {
    public final String source;
    public String title;
    public List<ResolutionItem> resolutions;

    public ResolutionGroup(String source) {
        this.source = source;
    }
}
