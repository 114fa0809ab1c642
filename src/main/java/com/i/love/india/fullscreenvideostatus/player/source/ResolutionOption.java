/*
 * Fixed pair of label and source, set once in the constructor and returned unchanged by the
 * ResolutionItem getters that ExoVideoView calls when it selects a resolution.
 */
package com.i.love.india.fullscreenvideostatus.player.source;

import com.i.love.india.fullscreenvideostatus.player.source.item.ResolutionItem;

/**
 * A resolution by its label and the source it plays.
 */
public class ResolutionOption implements ResolutionItem {
    public final CharSequence label;
    public final String source;

    public ResolutionOption(CharSequence label, String source) {
        this.label = label;
        this.source = source;
    }

    @Override
    public CharSequence getLabel() {
        return label;
    }

    @Override
    public String getSource() {
        return source;
    }
}
