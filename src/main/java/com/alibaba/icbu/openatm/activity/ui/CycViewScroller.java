package com.alibaba.icbu.openatm.activity.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A ViewScroller whose screens go round: moving past the last screen shows the first again, and
 * before the first the last.
 */
public class CycViewScroller extends ViewScroller {

    public CycViewScroller(Context context) {
        super(context);
    }

    public CycViewScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCurrentScreen() {
        return getCurrentScreenIndex();
    }

    @Override
    public void scrollToScreen(int which) {
        int count = getChildCount();
        if (count > 0) {
            which = ((which % count) + count) % count;
        }
        super.scrollToScreen(which);
    }
}
