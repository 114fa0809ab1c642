/*
 * Receives the video list from a Retrofit call and shows it in MainActivity's search list. On a
 * valid response, it installs a VideoAdapter whose item click opens PlayActivity. openVideo copies
 * that item's fields into the intent as string extras.
 */
package app.countdown;

import android.content.Intent;

import com.i.love.india.fullscreenvideostatus.activity.MainActivity;
import com.i.love.india.fullscreenvideostatus.activity.PlayActivity;

import com.i.love.india.fullscreenvideostatus.adapter.VideoAdapter;
import com.i.love.india.fullscreenvideostatus.model.VideoListResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoListCallback implements Callback<VideoListResponse> {

    public final MainActivity activity;

    public VideoListCallback(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Each value is turned into a String, so a null field arrives as the text "null"; position
     * must be a valid index into videos.
     */
    public void openVideo(Response<VideoListResponse> response,int position) {
        Intent i = new Intent(activity.getApplicationContext(), PlayActivity.class);
        i.putExtra("VideoID", "" + String.valueOf(response.body().videos.get(position).id + ""));
        i.putExtra("VideoPath", "" + String.valueOf(response.body().videos.get(position).videoPath + ""));
        i.putExtra("ImagePath", "" + String.valueOf(response.body().videos.get(position).imagePath + ""));
        i.putExtra("VideoTitle", "" + String.valueOf(response.body().videos.get(position).title + ""));
        i.putExtra("VideoTag", "" + String.valueOf(response.body().videos.get(position).tag + ""));
        i.putExtra("VideoView", "" + String.valueOf(response.body().videos.get(position).views + ""));
        i.putExtra("VideoDownload", "" + String.valueOf(response.body().videos.get(position).downloads + ""));
        i.putExtra("Videoliked", "" + String.valueOf(response.body().videos.get(position).liked));
        activity.startActivity(i);
    }

    @Override
    public void onResponse(Call<VideoListResponse> call, Response<VideoListResponse> response) {
        // A missing body or any status other than 1 leaves the current adapter in place.
        if (response.body() == null || response.body().status != 1) return;

        VideoAdapter adapter = new VideoAdapter(
                activity.getApplicationContext(),
                response.body().videos,
                position -> openVideo(response,position));
        activity.searchRecyclerView.setAdapter(adapter);
    }

    /**
     * Failures are ignored, so the list keeps whatever it showed before.
     */
    @Override
    public void onFailure(Call<VideoListResponse> call, Throwable t) {

    }
}
