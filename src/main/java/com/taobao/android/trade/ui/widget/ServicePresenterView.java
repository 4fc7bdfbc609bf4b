/*
 * Shows a horizontal row with one small grey text per service entry. setServices rebuilds the row
 * from scratch on every call, and a null list leaves the row empty.
 */
package com.taobao.android.trade.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * The row of an item's service marks (such as returns or warranty) on the trade screens, one
 * short text each.
 */
public class ServicePresenterView extends LinearLayout {

    public ServicePresenterView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public ServicePresenterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setServices(List<ServiceData> services) {
        // Old marks are cleared first, so repeated calls replace the row instead of adding to it.
        removeAllViews();
        if (services == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        for (ServiceData service : services) {
            TextView mark = new TextView(getContext());
            mark.setText(service.title);
            // The single-argument setTextSize is in sp.
            mark.setTextSize(11);
            mark.setTextColor(Color.parseColor("#999999"));
            // 8 dp right gap converted by hand: 16 px at density 2.0; the last mark keeps it too.
            mark.setPadding(0, 0, (int) (8 * density), 0);
            addView(mark);
        }
    }

    public static class ServiceData {

        public String title;
    }
}
