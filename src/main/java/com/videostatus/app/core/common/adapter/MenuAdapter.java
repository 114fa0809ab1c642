/*
 * List adapter over two parallel lists, option names and their icons, matched by index. The
 * selected position marks one row activated, and every change redraws the list.
 */
package com.videostatus.app.core.common.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.i.love.india.fullscreenvideostatus.R;

import java.util.ArrayList;

/**
 * The drawer's option rows, each with its icon; the selected row is highlighted.
 */
public class MenuAdapter extends BaseAdapter {
    public final ArrayList<String> options;
    public final ArrayList<Drawable> icons;
    /**
     * -1 means no row is selected, since no position is negative.
     */
    public int selectedPosition = -1;

    public MenuAdapter(ArrayList<String> options, ArrayList<Drawable> icons) {
        this.options = options;
        this.icons = icons;
    }

    public void setItemSelected(int position, boolean selected) {
        // Selecting moves the mark, and clearing acts only on the marked row: with 2 selected, (3,
        // false) keeps 2, and (2, false) leaves -1.
        if (selected) {
            selectedPosition = position;
        } else if (selectedPosition == position) {
            selectedPosition = -1;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return options.size();
    }

    @Override
    public Object getItem(int position) {
        return options.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row gets its text, icon and activated state set anew, so nothing stale shows;
        // icons must be at least as long as options.
        View row = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row, parent, false);
        ((TextView) row.findViewById(R.id.txt_row_name)).setText(options.get(position));
        ((ImageView) row.findViewById(R.id.img_row_icon)).setImageDrawable(icons.get(position));
        row.setActivated(position == selectedPosition);
        return row;
    }
}
