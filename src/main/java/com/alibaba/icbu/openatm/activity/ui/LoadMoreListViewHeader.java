/*
 * A LinearLayout holding one inflated row whose height is set directly to reveal the header as the
 * list is pulled. The row starts at height 0, so nothing shows until setVisiableHeight is called.
 */
package com.alibaba.icbu.openatm.activity.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.icbu.openatm.R;

/**
 * Pull-down header of LoadMoreListView: a row whose visible height follows the finger, in state
 * 0 (normal), 1 (ready to refresh, released) or 2 (refreshing).
 */
public class LoadMoreListViewHeader extends LinearLayout {

    private View container;
    private int state = 0;

    public LoadMoreListViewHeader(Context context) {
        super(context);
        container = LayoutInflater.from(context).inflate(R.layout.view_pull_head, null);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setVisiableHeight(int height) {
        // Clamped because negative LayoutParams heights are special values, such as MATCH_PARENT
        // (-1) and WRAP_CONTENT (-2), not sizes.
        if (height < 0) {
            height = 0;
        }
        LayoutParams lp = (LayoutParams) container.getLayoutParams();
        lp.height = height;
        container.setLayoutParams(lp);
    }

    public int getVisiableHeight() {
        // Reads back the last height set, initially 0.
        return container.getLayoutParams().height;
    }
}
