/*
 * A frame holding a platform VideoView and, along its top, a strip with the title and a resolution
 * label. play takes a ResolutionGroup and loads its first resolution, or its plain source when it
 * has none. Tapping the label loads the next one and resumes at the same point. pause and release
 * pass straight to the VideoView.
 */
package com.i.love.india.fullscreenvideostatus.exoplayer.ui;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.i.love.india.fullscreenvideostatus.player.source.ResolutionGroup;
import com.i.love.india.fullscreenvideostatus.player.source.item.ResolutionItem;

import java.util.List;

/**
 * The player: plays a video's source on the platform's video view, with the video's title and the
 * label of the resolution that plays on a dark strip over the picture. A tap on the label moves to
 * the next resolution.
 */
public class ExoVideoView extends FrameLayout {
    public final VideoView video;
    public final TextView titleText;
    public final TextView resolutionText;
    private ResolutionGroup group;
    /**
     * Index into group.resolutions of the one loaded; 0 before any play.
     */
    private int resolution;

    public ExoVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        video = new VideoView(context);
        addView(video, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        LinearLayout strip = new LinearLayout(context);
        // 8 dp in pixels: density 1.5 gives 12, and 2.75 gives 22.
        int padding = Math.round(8 * getResources().getDisplayMetrics().density);
        strip.setPadding(padding, padding, padding, padding);
        // ARGB black with alpha 0xAA, 170 of 255, so the video shows through.
        strip.setBackgroundColor(0xAA000000);
        titleText = new TextView(context);
        titleText.setTextColor(Color.WHITE);
        // Width 0 with weight 1 gives the title all the width the label leaves.
        strip.addView(titleText, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        resolutionText = new TextView(context);
        resolutionText.setOnClickListener(v -> {
            // Read before select, since setting a new URI starts that source from its beginning.
            // The seek puts playback back at this point, and start plays even if the video was
            // paused.
            int position = video.getCurrentPosition();
            select(resolution + 1);
            video.seekTo(position);
            video.start();
        });
        strip.addView(resolutionText);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void play(ResolutionGroup group, boolean autoplay) {
        this.group = group;
        titleText.setText(group.title);
        select(0);
        // Without autoplay the source is set but not started.
        if (autoplay) {
            video.start();
        }
    }

    /** Shows the label of the group's resolution at index, the first after the last, and sets its source. */
    private void select(int index) {
        List<ResolutionItem> resolutions = group.resolutions;
        if (resolutions == null || resolutions.isEmpty()) {
            resolutionText.setText(null);
            video.setVideoURI(Uri.parse(group.source));
            return;
        }
        // Wraps past the end: with 3 resolutions, a tap on index 2 calls select(3), and 3 % 3
        // gives 0.
        resolution = index % resolutions.size();
        ResolutionItem item = resolutions.get(resolution);
        resolutionText.setText(item.getLabel());
        video.setVideoURI(Uri.parse(item.getSource()));
    }

    public void pause() {
        video.pause();
    }

    public void release() {
        video.stopPlayback();
    }
}
