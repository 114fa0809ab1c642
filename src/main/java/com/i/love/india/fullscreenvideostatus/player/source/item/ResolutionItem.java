/*
 * ExoVideoView shows getLabel's text on its label and plays getSource's URI.
 */
package com.i.love.india.fullscreenvideostatus.player.source.item;

/**
 * One resolution the player offers for a video: the label it shows and the source it plays.
 */
public interface ResolutionItem {
    CharSequence getLabel();

    String getSource();
}
