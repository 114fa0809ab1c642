package com.i.love.india.fullscreenvideostatus.exoplayer.ui;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.VideoView;

import com.i.love.india.fullscreenvideostatus.player.source.ResolutionGroup;

/**
 * The player: plays a video's source on the platform's video view.
 */
public class ExoVideoView extends VideoView {

    public ExoVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void play(ResolutionGroup group, boolean autoplay) {
        setVideoURI(Uri.parse(group.source));
        if (autoplay) {
            start();
        }
    }

    public void release() {
        stopPlayback();
    }
}
