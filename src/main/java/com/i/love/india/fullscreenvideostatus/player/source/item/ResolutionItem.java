package com.i.love.india.fullscreenvideostatus.player.source.item;

/**
 * One resolution the player offers for a video.
 */
public interface ResolutionItem {
}
