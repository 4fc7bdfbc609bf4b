/*
 * Applies caller-supplied colours to TextViews as pressed-state selectors; a null view is ignored.
 */
package com.taobao.android.detail.kit.utils;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.TextView;

/**
 * 动态设置颜色的工具
 */
public class ThemeUtil {

    /** An icon-font icon in the given colour, the highlight colour while pressed. */
    public static void setIconColor(TextView icon, int color, int highlightColor) {
        if (icon != null) {
            // Android picks the first matching state set, so the pressed entry must come before
            // the empty set, which matches every state.
            icon.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_pressed}, {}},
                    new int[]{highlightColor, color}));
        }
    }

    public static void applyTextColorAndPressedBackground(TextView targetTextView, int textColor,
                                                          int pressedBackgroundColor) {
        if (targetTextView != null) {
            targetTextView.setTextColor(textColor);
            StateListDrawable backgroundSelector = new StateListDrawable();
            backgroundSelector.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(
                    pressedBackgroundColor));
            // The fallback state is fully transparent, so the background shows only while pressed;
            // it is added after the pressed state for the same first-match reason.
            backgroundSelector.addState(new int[]{}, new ColorDrawable(Color
                    .parseColor("#00000000")));
            targetTextView.setBackgroundDrawable(backgroundSelector);
        }
    }
}
