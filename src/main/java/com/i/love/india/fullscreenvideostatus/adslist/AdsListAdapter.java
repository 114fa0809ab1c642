/*
 * Recycler adapter over the backend's app list: each row shows an app's name, and a tap sends a
 * view intent for its link. It inflates item_row, the layout MenuAdapter and CategoryAdapter
 * share, and uses only its txt_row_name.
 */
package com.i.love.india.fullscreenvideostatus.adslist;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.i.love.india.fullscreenvideostatus.R;

import java.util.List;

/**
 * The options dialog's grid of other apps. A tap opens that app's page.
 */
public class AdsListAdapter extends RecyclerView.Adapter<AdsListAdapter.Holder> {
    public final Context context;
    public final List<AdsResponse.App> apps;

    public AdsListAdapter(Context context, List<AdsResponse.App> apps) {
        this.context = context;
        this.apps = apps;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        AdsResponse.App app = apps.get(position);
        holder.name.setText(app.name);
        // The link is parsed just as it comes from the backend. Android needs an activity context
        // here, or FLAG_ACTIVITY_NEW_TASK on the intent, and throws ActivityNotFoundException when
        // nothing on the device can view the link.
        holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.link))));
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView name;

        public Holder(View view) {
            super(view);
            name = view.findViewById(R.id.txt_row_name);
        }
    }
}
