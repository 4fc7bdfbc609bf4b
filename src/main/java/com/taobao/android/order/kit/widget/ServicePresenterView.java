/*
 * Shows a horizontal row of small grey text labels, rebuilt from scratch on every setServices
 * call. Both constructors set horizontal orientation after the super call, so it overrides any
 * orientation given in XML.
 */
package com.taobao.android.order.kit.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * The row of service names (such as returns or warranty) under an order's item.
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

    public void setServices(List<String> names) {
        // Old labels are removed first, so binding the same view again never stacks rows; a null
        // list leaves the row empty.
        clearServices();
        if (names == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        for (String name : names) {
            TextView chip = new TextView(getContext());
            chip.setText(name);
            chip.setTextSize(11);
            chip.setTextColor(Color.parseColor("#999999"));
            // Only right padding separates the labels, 8dp, which is 16px at density 2; the last
            // label keeps this padding too.
            chip.setPadding(0, 0, (int) (8 * density), 0);
            addView(chip);
        }
    }

    public void clearServices() {
        removeAllViews();
    }
}
