/*
 * Supplies a dropdown list of consecutive integers from min to max inclusive, one centered
 * TextView per value, where position p stands for the value min + p. RoleSizeRecyclerViewHolder
 * builds one with a size entry's d as max and e as min, and maps a picked position back to a value
 * by the same offset.
 */
package com.taobao.android.detail.view.widget.size.size;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taobao.cun.bundle.detail.R;

public class RoleSizeDropDownAdapter extends BaseAdapter {
    public Context context;
    public int     max;
    public int     min;

    public RoleSizeDropDownAdapter(Context context, int max, int min) {
        this.context = context;
        this.max = max;
        this.min = min;
    }

    @Override
    public int getCount() {
        // Both ends are included, so min 3 and max 5 give 3 rows showing 3, 4 and 5; this assumes
        // max is not below min.
        return max - min + 1;
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed integer value for the row, not a view or the position.
        return min + position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = null;
        // Recycled views are already styled, so only a newly created TextView gets the layout,
        // height, color, size and gravity setup.
        if (convertView instanceof TextView) {
            textView = (TextView) convertView;
        } else {
            textView = new TextView(context);
            Resources resources = context.getResources();
            // Converts 32dp to pixels for the current screen density, giving each row a minimum
            // touch height.
            int minHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32,
                resources.getDisplayMetrics());
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(params);
            textView.setMinHeight(minHeight);
            textView.setTextColor(resources.getColor(R.color.detail_051b28));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            textView.setGravity(Gravity.CENTER);
        }
        // The text is set on every call, new or recycled, so a reused view never shows a stale
        // value.
        textView.setText(String.valueOf(min + position));
        return textView;
    }
}
