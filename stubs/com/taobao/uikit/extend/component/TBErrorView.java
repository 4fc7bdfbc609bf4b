/*
 * Stand-in for the maker's UI kit error view (outside code, not available): an icon (a glyph of
 * the icon font), a title, a subtitle and one action button, stacked in the middle.
 */
package com.taobao.uikit.extend.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TBErrorView extends LinearLayout {

    public enum ButtonType {
        BUTTON_POSITIVE,
        BUTTON_NEGATIVE
    }

    private final TextView iconView;
    private final TextView titleView;
    private final TextView subTitleView;
    private final Button positiveButton;
    private final Button negativeButton;

    public TBErrorView(Context context) {
        this(context, null);
    }

    public TBErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        iconView = addText(context, 48, Color.parseColor("#999999"));
        titleView = addText(context, 16, Color.parseColor("#333333"));
        subTitleView = addText(context, 13, Color.parseColor("#999999"));
        positiveButton = new Button(context);
        negativeButton = new Button(context);
        positiveButton.setVisibility(GONE);
        negativeButton.setVisibility(GONE);
        addView(positiveButton);
        addView(negativeButton);
    }

    private TextView addText(Context context, int sizeSp, int color) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(sizeSp);
        view.setTextColor(color);
        addView(view);
        return view;
    }

    public void setIconfont(String glyph) {
        iconView.setText(glyph);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setSubTitle(String subTitle) {
        subTitleView.setText(subTitle);
    }

    public void setButton(ButtonType type, String text, View.OnClickListener listener) {
        Button button = type == ButtonType.BUTTON_NEGATIVE ? negativeButton : positiveButton;
        button.setText(text);
        button.setOnClickListener(listener);
        button.setVisibility(text == null ? GONE : VISIBLE);
    }
}
