/*
 * A row view that inflates its own title and badge layout and exposes simple state changes.
 * setChecked recolours the title green or black. showTips and hideTips toggle a badge image and
 * keep a flag, which isShowTips reports. init must run before any setter, and every constructor
 * ensures this.
 */
package com.taobao.cun.bundle.community.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.cun.bundle.community.R;

public class CheckLinearLayout extends LinearLayout {
    private TextView titleView;
    private ImageView tipsView;
    private boolean checked;
    private boolean tipsShown = false;

    public CheckLinearLayout(Context context) {
        super(context);

        init();
    }

    public CheckLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public CheckLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();
    }

    public void init() {
        // Inflated with attachToRoot true, so the layout's views become children of this layout
        // and the findViewById calls below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_community_check_linearlayout, this, true);

        titleView = (TextView) findViewById(R.id.title_name);
        tipsView = (ImageView) findViewById(R.id.message_tips);
    }

    public void setText(String text) {
        // Null text is ignored, which leaves the previous title in place.
        if (text != null) {
            titleView.setText(text);
        }
    }

    public void setChecked(boolean checked) {
        this.checked = checked;

        if (checked) {
            titleView.setTextColor(Color.parseColor("#00c248"));
        } else {
            titleView.setTextColor(Color.BLACK);
        }
    }

    public boolean isShowTips() {
        return tipsShown;
    }

    public void showTips() {
        tipsShown = true;
        tipsView.setVisibility(View.VISIBLE);
    }

    public void hideTips() {
        tipsShown = false;
        tipsView.setVisibility(View.GONE);
    }
}
