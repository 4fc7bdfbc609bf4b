/*
 * A ListView subclass that keeps its own scroll listener and approximates how far its content has
 * scrolled. During a drag, it adds up how far the finger has moved along each axis since the
 * finger went down. While horizontal travel exceeds vertical travel, the list does not intercept,
 * so child views get the gesture. The inner top offset comes from a cache of row heights keyed by
 * adapter position, and release() clears that cache along with the listener and adapter.
 */
package com.taobao.android.detail.view.widget.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.taobao.uikit.feature.view.TListView;

import java.util.HashMap;

import unnamed.DetailScrollListener;
import unnamed.TrackLogger;

public class DetailListView extends TListView {
    public interface ScrollYDistanceListener {
        void onScrollYDistanceChanged(int distance, int offset);
    }

    /**
     * Total finger movement along each axis since the last ACTION_DOWN. Each move step adds its
     * absolute value, so moving back and forth still adds to the total.
     */
    private float totalDeltaX;
    private float totalDeltaY;
    private ScrollYDistanceListener scrollYDistanceListener = null;
    /**
     * Maps adapter position to measured row height. A row is recorded only when it is the first
     * visible child during a getInnerTopY call.
     */
    private HashMap<Integer, Integer> childHeights = new HashMap<Integer, Integer>();

    private float lastTouchX; // 上次触点X
    private float lastTouchY; // 上次触点Y

    /**
     * These static accessors let other classes read the private listener and the computed offset.
     */
    public static ScrollYDistanceListener getScrollYDistanceListener(DetailListView listView) {
        return listView.scrollYDistanceListener;
    }

    public static int getInnerTopYOf(DetailListView listView) {
        return listView.getInnerTopY();
    }

    public DetailListView(Context context) {
        super(context);
        init();
    }

    public DetailListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DetailListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setOnScrollListener(new DetailScrollListener(this));
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void setOnScrollYDistanceChangeListener(ScrollYDistanceListener listener) {
        this.scrollYDistanceListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // If the superclass throws, the exception is logged and result stays false, so the event
        // is not intercepted.
        boolean result = false;
        switch(ev.getAction()) {
            case MotionEvent.ACTION_DOWN :
                totalDeltaY = 0;
                totalDeltaX = 0;
                lastTouchX = ev.getX();
                lastTouchY = ev.getY();
                break;
            case MotionEvent.ACTION_UP :
                lastTouchX = ev.getX();
                lastTouchY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE :
                final float touchX = ev.getX();
                final float touchY = ev.getY();
                totalDeltaX += Math.abs(touchX - lastTouchX);
                totalDeltaY += Math.abs(touchY - lastTouchY);
                lastTouchX = touchX;
                lastTouchY = touchY;
                // mostly horizontal movement: let the children handle it
                if(totalDeltaX > totalDeltaY){
                    return false;
                }
                break;
        }
        try {
            result = super.onInterceptTouchEvent(ev);
        }catch(Exception e){
            TrackLogger.logThrowable(e);
        }
        return result;
    }

    /**
     * Drops the height cache, the scroll listener and the adapter. After this, childHeights is
     * null.
     */
    public void release() {
        if (childHeights != null) {
            childHeights.clear();
            childHeights = null;
        }
        setOnScrollListener(null);
        setAdapter(null);
    }

    /**
     * Returns the scrolled distance as minus the first child's top plus the cached heights of all
     * earlier positions. Positions never cached add nothing. Example: first visible position 2,
     * child top -30, cache {0:100, 1:80} gives 30 + 100 + 80 = 210.
     */
    private int getInnerTopY() {
        int count = getChildCount();
        int top = 0;
        if(count > 0) {
            int first = getFirstVisiblePosition();
            View v = getChildAt(0);
            childHeights.put(first, v.getMeasuredHeight());

            top = - v.getTop();
            for(int i = 0; i < first; i ++){
                top = childHeights.get(i) != null ? childHeights.get(i) + top : top;
            }
        }
        return top;
    }
}
