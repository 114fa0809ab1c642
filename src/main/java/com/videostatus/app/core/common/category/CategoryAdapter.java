/*
 * Recycler adapter that lists the backend's categories by name in item_row rows. A tap writes the
 * row's id into CatState.categoryId, the value the lists read, and then starts MainActivity.
 */
package com.videostatus.app.core.common.category;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.i.love.india.fullscreenvideostatus.R;
import com.i.love.india.fullscreenvideostatus.activity.MainActivity;

import java.util.List;

import app.state.CatState;

/**
 * The back dialog's grid of categories. A tap stores the category and opens MainActivity on it.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.Holder> {
    public final Context context;
    public final List<CategoryResponse.Category> categories;

    public CategoryAdapter(Context context, List<CategoryResponse.Category> categories) {
        this.context = context;
        this.categories = categories;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CategoryResponse.Category category = categories.get(position);
        holder.name.setText(category.name);
        // The listener is set on every bind, so a recycled row always opens the category it now
        // shows.
        holder.itemView.setOnClickListener(v -> {
            // Written before startActivity, so the id is already in place when MainActivity
            // begins.
            CatState.categoryId = category.id;
            // The intent has no FLAG_ACTIVITY_NEW_TASK, so the context must be an activity.
            context.startActivity(new Intent(context, MainActivity.class));
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView name;

        public Holder(View view) {
            super(view);
            name = view.findViewById(R.id.txt_row_name);
        }
    }
}
