/*
 * Supplies list rows for every integer from min to max inclusive, each shown as centered text.
 * Rows are built once and then reused through convertView.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * 数字范围适配器
 */
public class NumberRangeAdapter extends BaseAdapter {

    public int min;
    public int max;
    public Context context;

    /**
     * Takes max before min, the reverse of the field order.
     */
    public NumberRangeAdapter(Context context, int max, int min) {
        this.context = context;
        this.max = max;
        this.min = min;
    }

    @Override
    public int getCount() {
        // Counts both ends: min 1 and max 5 give 5 rows at positions 0 to 4, showing 1 to 5.
        return max - min + 1;
    }

    @Override
    public Object getItem(int position) {
        return min + position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int pisition, View convertView, ViewGroup parent) {
        TextView textView = null;
        if (convertView instanceof TextView) {
            textView = (TextView) convertView;
        } else {
            textView = new TextView(context);
            Resources resources = context.getResources();
            // Unit 1 is dp, so the minimum height is 32dp converted to pixels. In the next lines,
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, and gravity 17 centres the
            // text.
            int minHeight = (int) TypedValue.applyDimension(1, 32.0f, resources.getDisplayMetrics());
            textView.setLayoutParams(new AbsListView.LayoutParams(-1, -2));
            textView.setMinHeight(minHeight);
            textView.setTextColor(resources.getColor(R.ColorRes.detail_051b28));
            textView.setTextSize(1, 12.0f);
            textView.setGravity(17);
        }
        // The text is set on reused views too, so a recycled row always shows min plus its own
        // position.
        textView.setText(String.valueOf(min + pisition));
        return textView;
    }
}
