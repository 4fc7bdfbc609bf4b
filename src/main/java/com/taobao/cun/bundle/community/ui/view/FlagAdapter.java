/*
 * An abstract source of item views and grid geometry for FlagLayout, which calls setLayout on
 * attach, getCount and getView to build children, and the column, spacing and height getters to
 * measure and place them.
 */
package com.taobao.cun.bundle.community.ui.view;

import android.view.View;
import android.view.ViewGroup;

public abstract class FlagAdapter {
    private FlagLayout layout;

    protected void setLayout(FlagLayout layout) {
        this.layout = layout;
    }

    public final View getView(ViewGroup parent, int position) {
        return onCreateView(parent, position);
    }

    public abstract View onCreateView(ViewGroup parent, int position);

    public abstract int getCount();

    public abstract int getColumnCount();

    /**
     * 纵向间隔
     */
    public abstract int getVerticalSpacing();

    /**
     * 返回item高度,单位px
     */
    public abstract int getItemHeight();
}
