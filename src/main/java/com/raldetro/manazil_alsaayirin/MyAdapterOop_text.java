/*
 * Feeds a ListView one row per string, inflating menu_item only when no recycled view is passed
 * in, then filling its text and icon from the row index. The row whose index equals markedRow gets
 * the favorite drawable, and every other row has its drawable cleared.
 */
package com.raldetro.manazil_alsaayirin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The menu's adapter: one row per string. The marked row (the last one tapped) shows the favorite
 * icon, the others none.
 */
public class MyAdapterOop_text extends BaseAdapter {
    private final Context context;
    private final String[] rows;
    /**
     * An index outside the array, such as -1, marks no row.
     */
    private final int markedRow;

    public MyAdapterOop_text(Context context, String[] rows, int markedRow) {
        this.context = context;
        this.rows = rows;
        this.markedRow = markedRow;
    }

    @Override
    public int getCount() {
        return rows.length;
    }

    @Override
    public Object getItem(int position) {
        return rows[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.menu_item, parent, false);
        }
        TextView tv = convertView.findViewById(R.id.tv_list);
        tv.setText(rows[position]);
        ImageView icon = convertView.findViewById(R.id.favorite_icon);
        if (position == markedRow) {
            icon.setImageResource(R.drawable.favorite);
        } else {
            // Clearing matters because a recycled view may still hold the icon from an earlier
            // row.
            icon.setImageDrawable(null);
        }
        return convertView;
    }
}
