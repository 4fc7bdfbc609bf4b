/*
 * Abstract LinearLayout base for pull-to-refresh headers. It defines four ordered state codes from
 * 0 to 3, and subclasses implement state changes, visible height, drag handling and release
 * handling.
 */
package com.taobao.cun.ui.xrecyclerview.header;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public abstract class BaseRefreshHeader extends LinearLayout {


    public final static int STATE_NORMAL = 0;
    public final static int STATE_RELEASE_TO_REFRESH = 1;
    public final static int STATE_REFRESHING = 2;
    public final static int STATE_DONE = 3;

    public BaseRefreshHeader(Context context) {
        super(context);
    }

    public BaseRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void setState(int state);
    public abstract int getState();
    public abstract void refreshComplete();
    public abstract int getVisibleHeight();
    /**
     * Does nothing by default. Subclasses may override it to react to a style code.
     */
    public void setProgressStyle(int style) {}
    public abstract void onMove(float offSet);
    public abstract boolean releaseAction();

}
