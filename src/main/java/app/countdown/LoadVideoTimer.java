/*
 * Waits out a countdown and then loads one video into a PlayActivity. onFinish reads the entry at
 * index from the response body. It copies that entry's fields into the activity reached through
 * the PlayLoadCallback, refreshes the title, count and like views, and builds a two-option
 * resolution group for the player. Last, it shows the interstitial and dismisses the progress
 * dialog.
 */
package app.countdown;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.i.love.india.fullscreenvideostatus.R;
import com.i.love.india.fullscreenvideostatus.activity.PlayActivity;
import com.i.love.india.fullscreenvideostatus.activity.PlayActivity.PlayLoadCallback;

import com.i.love.india.fullscreenvideostatus.player.source.ResolutionGroup;
import com.i.love.india.fullscreenvideostatus.player.source.item.ResolutionItem;
import com.i.love.india.fullscreenvideostatus.player.source.ResolutionOption;
import com.i.love.india.fullscreenvideostatus.model.VideoResponse;

import java.util.ArrayList;

import retrofit2.Response;

public class LoadVideoTimer extends CountDownTimer {
    /**
     * Raw Response whose body must be a VideoResponse; it is cast on every read at expiry, so a
     * null body or another type fails there.
     */
    public final Response response;
    /**
     * Position in the body's videos list, read only at expiry; it must lie in 0..size-1 then, or
     * get(index) throws.
     */
    public final int index;
    public final PlayLoadCallback parent;

    public LoadVideoTimer(
            PlayActivity.PlayLoadCallback parent,
            long millisInFuture,
            long countDownInterval,
            Response response,
            int index) {
        super(millisInFuture, countDownInterval);
        this.parent = parent;
        this.response = response;
        this.index = index;
    }


    @Override
    public void onTick(long l) {

    }

    @Override
    public void onFinish() {
        // videoId must be set before the like check below, since isLiked looks it up by this
        // string.
        parent.activity.videoId = String.valueOf(((VideoResponse) this.response.body()).videos.get(this.index).id);
        parent.activity.videoPath = ((VideoResponse) this.response.body()).videos.get(this.index).videoPath;
        parent.activity.imagePath = ((VideoResponse) this.response.body()).videos.get(this.index).imagePath;
        parent.activity.videoTitle = ((VideoResponse) this.response.body()).videos.get(this.index).title;
        parent.activity.videoViews = ((VideoResponse) this.response.body()).videos.get(this.index).views;
        parent.activity.videoDownloads = ((VideoResponse) this.response.body()).videos.get(this.index).downloads;
        parent.activity.videoLiked = ((VideoResponse) this.response.body()).videos.get(this.index).liked;
        parent.activity.titleText.setText(parent.activity.videoTitle);
        parent.activity.downloadText.setText(parent.activity.videoDownloads);
        parent.activity.likeText.setText(parent.activity.videoLiked);
        parent.activity.viewsText.setText(parent.activity.videoViews);
        // The like icon reflects the local like store, not the server's liked value shown in
        // likeText.
        if (parent.activity.likeDatabase.isLiked(parent.activity.videoId)) {
            parent.activity.likeImage.setImageDrawable(parent.activity.getResources().getDrawable(R.drawable.ic_icon_like_selected));
        } else {
            parent.activity.likeImage.setImageDrawable(parent.activity.getResources().getDrawable(R.drawable.ic_icon_like_unselected));
        }
        // The group is built from videoPath, which was assigned just above, so the field order
        // here matters.
        ResolutionGroup group = new ResolutionGroup(this.parent.activity.videoPath);
        group.title = parent.activity.videoTitle;
        ArrayList<ResolutionItem> items = new ArrayList<>();
        // The span covers the whole label.
        ForegroundColorSpan hdSpan_high = new ForegroundColorSpan(Color.YELLOW);
        SpannableString high = new SpannableString("1080p");
        // With SPAN_INCLUSIVE_EXCLUSIVE, text later inserted at the start takes the yellow color,
        // but text appended at the end does not.
        high.setSpan(hdSpan_high, 0, high.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Both quality entries point at the same group.source. Only their labels and colors differ.
        items.add(new ResolutionOption(high, group.source));
        ForegroundColorSpan hdSpan_low = new ForegroundColorSpan(Color.LTGRAY);
        SpannableString low = new SpannableString("720p");
        low.setSpan(hdSpan_low, 0, low.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        items.add(new ResolutionOption(low, group.source));
        // The list order makes "1080p" the first option and "720p" the second.
        group.resolutions = items;
        parent.activity.videoView.play(group, true);
        // The ad and dialog are handled only after play() is called, so the dialog stays up while
        // playback is set up.
        parent.activity.interstitialAd.show();
        parent.activity.progressDialog.dismiss();
    }
}
