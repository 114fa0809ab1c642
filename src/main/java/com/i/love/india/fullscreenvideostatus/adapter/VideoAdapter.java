/*
 * Recycler adapter that turns each Video into a row with its title and a formatted line of counts,
 * and reports taps by position to the listener the screen passes in. The list is read live, so the
 * screen owns it and must notify the adapter after changing it.
 */
package com.i.love.india.fullscreenvideostatus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.i.love.india.fullscreenvideostatus.R;
import com.i.love.india.fullscreenvideostatus.model.Video;

import java.util.List;

/**
 * The rows of every video list: title, views, downloads and likes. A tap hands the row's position
 * to the listener.
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.Holder> {

    public interface OnVideoClickListener {
        void onVideoClick(int position);
    }

    public final Context context;
    /**
     * Kept as given, not copied.
     */
    public final List<Video> videos;
    public final OnVideoClickListener listener;

    public VideoAdapter(Context context, List<Video> videos, OnVideoClickListener listener) {
        this.context = context;
        this.videos = videos;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_video, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Video video = videos.get(position);
        holder.title.setText(video.title);
        // R.string.video_counts must take three arguments, in the order views, downloads, liked.
        holder.counts.setText(context.getString(R.string.video_counts, video.views, video.downloads, video.liked));
        // The position is read at tap time, not bind time, so it stays right after rows move; it
        // is RecyclerView.NO_POSITION (-1) while the row is being removed.
        holder.itemView.setOnClickListener(v -> listener.onVideoClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView counts;

        public Holder(View view) {
            super(view);
            title = view.findViewById(R.id.txt_video_title);
            counts = view.findViewById(R.id.txt_video_counts);
        }
    }
}
