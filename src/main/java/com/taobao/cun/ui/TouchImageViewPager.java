/*
 * A ViewPager that decides, for each move event, whether to leave a horizontal drag with the
 * current TouchImageView instead of intercepting it to page. The owner registers the visible image
 * through setCurrentTouchImageView, and the image's allowScrollDirection value picks which
 * directions stay with it. Down events record the start point and pointer id, and move events
 * compare x against the previous move. Any event the image does not claim goes to the normal
 * ViewPager interception.
 */
package com.taobao.cun.ui;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewConfigurationCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.taobao.cun.util.Logger;

public class TouchImageViewPager extends ViewPager {
    private TouchImageView currentTouchImageView;
    private int activePointerId = INVALID_POINTER;
    private float lastMotionX;
    private float lastMotionY;
    private float initialX;
    private float initialY;
    private static final int INVALID_POINTER = -1;
    private int touchSlop;


    private static final String TAG = TouchImageViewPager.class.getSimpleName();

    public TouchImageViewPager(Context context) {
        super(context);
        initTouchSlop(context);
    }

    public TouchImageViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTouchSlop(context);
    }

    private void initTouchSlop(Context context){
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(configuration);
    }

    public final void setCurrentTouchImageView(TouchImageView currentTouchImageView) {
        this.currentTouchImageView = currentTouchImageView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean canScroll = false;
        final int action = ev.getAction() & MotionEventCompat.ACTION_MASK;
        // 0: none, 1: left, 2: right, 3: any direction
        int allowScrollDirection = 3;
        if(currentTouchImageView != null) {
            allowScrollDirection = currentTouchImageView.allowScrollDirection();
        }

        switch (action){
            case MotionEvent.ACTION_DOWN:
                lastMotionX = initialX = ev.getX();
                lastMotionY = initialY = ev.getY();
                // Recorded so that later moves read the finger that went down first, even after
                // other pointers join.
                activePointerId = MotionEventCompat.getPointerId(ev, 0);
                break;
            case MotionEvent.ACTION_MOVE:
                final int activePointerId = this.activePointerId;
                if (activePointerId == INVALID_POINTER) {
                    // If we don't have a valid id, the touch down wasn't on
                    // us.
                    break;
                }
                final int pointerIndex = MotionEventCompat.findPointerIndex(ev,
                        activePointerId);
                if (pointerIndex < 0) {
                    // If that pointer has left the event, the pager declines to intercept without
                    // consulting the superclass.
                    return false;
                }
                final float x;
                final float y;
                try {
                    x = MotionEventCompat.getX(ev, pointerIndex);
                    y = MotionEventCompat.getY(ev, pointerIndex);
                } catch (Exception e) {
                    Logger.logException(e);
                    return false;
                }
                // dx is measured from the previous move, not from the down point, so the allowed
                // direction is checked step by step.
                final float dx = x - lastMotionX;
                final float xDiff = Math.abs(dx);
                final float dy = y - lastMotionY;
                final float yDiff = Math.abs(y - initialY);
                lastMotionX = x;
                lastMotionY = y;
                // For example, lastMotionX 100 and x 90 give dx -10. With value 1 canScroll
                // becomes true and false is returned, so the child keeps the move. With value 2
                // the same move falls to super.
                if (allowScrollDirection == 0) {
                    canScroll = true;
                    Logger.logDebug(TAG, "None--dx-->" + dx);
                }else if (allowScrollDirection == 2) {
                    Logger.logDebug(TAG, "Right--dx-->" + dx);
                    if (dx > 0) {
                        canScroll = true;
                    }
                } else if (allowScrollDirection == 1){
                    Logger.logDebug(TAG, "Left--dx-->" + dx);
                    if (dx < 0) {
                        canScroll = true;
                    }
                }
                break;
        }

        // Returning false leaves the event with the child. Otherwise the standard ViewPager
        // decision applies, which also covers up, cancel and pointer events.
        if(!canScroll){
            return super.onInterceptTouchEvent(ev);
        }else{
            return false;
        }
    }
}
