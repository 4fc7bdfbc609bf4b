/*
 * Builds a popup menu as a vertical white list of centred text rows, one per operation. Each row
 * carries its OperateEvent as the view tag, so the single shared click listener tells rows apart
 * by reading getTag(). show then drops the window below the anchor view.
 */
package com.taobao.android.order.kit.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taobao.android.order.kit.model.OperateEvent;

import java.util.List;

/**
 * The "more" menu of an order's buttons: one row per operation, tagged with it, clicked through
 * the given listener.
 */
public class OperationPopWindow extends PopupWindow {

    public OperationPopWindow(Context context, List<OperateEvent> events, View.OnClickListener listener) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        // Padding is given in dp and converted to pixels; at density 3, 16dp becomes 48px and 10dp
        // becomes 30px.
        float density = context.getResources().getDisplayMetrics().density;
        // A null list yields an empty menu instead of failing.
        if (events != null) {
            for (OperateEvent event : events) {
                TextView row = new TextView(context);
                row.setText(event.text);
                row.setTextColor(Color.parseColor("#333333"));
                row.setTextSize(14);
                row.setGravity(Gravity.CENTER);
                row.setPadding((int) (16 * density), (int) (10 * density), (int) (16 * density), (int) (10 * density));
                row.setTag(event);
                // The listener receives the row view, not the event, so it must read the tag to
                // know which operation was chosen.
                row.setOnClickListener(listener);
                content.addView(row);
            }
        }
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable lets a tap outside dismiss the menu. The transparent
        // background leaves the white rows as the only visible surface.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void show(View anchor) {
        showAsDropDown(anchor);
    }
}
