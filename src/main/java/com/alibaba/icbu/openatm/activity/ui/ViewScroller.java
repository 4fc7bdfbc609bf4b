/*
 * Lays children side by side, each measured to the view's full width, and uses the scroll x to
 * choose which one shows: screen i sits at scroll x i times width. Touches are taken from the
 * children once a move passes the touch slop. onTouchEvent then drags the content with the finger.
 * On release it picks a screen by fling speed, or by which half the content was left in.
 * scrollToScreen animates there with the Scroller, and computeScroll applies its offsets each
 * frame.
 */
package com.alibaba.icbu.openatm.activity.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * A row of screens, one child per screen, each as wide as the view; a horizontal swipe (or
 * scrollToScreen) moves to the next or previous screen and tells the callback which one shows.
 */
public class ViewScroller extends ViewGroup {

    /** Told the index of the screen that now shows. */
    public interface ScrollToScreenCallback {
        void onScrollToScreen(int which);
    }

    /**
     * Pixels per second: a faster release moves one screen in the fling direction, and a slower
     * one snaps to the nearest screen.
     */
    private static final int SNAP_VELOCITY = 600;

    private final Scroller scroller;
    private final int touchSlop;
    private VelocityTracker velocityTracker;
    private float lastMotionX;
    private boolean dragging;
    /**
     * Updated as soon as scrollToScreen starts an animation, not when it ends.
     */
    private int currentScreen;
    private ScrollToScreenCallback callback;

    public ViewScroller(Context context) {
        this(context, null);
    }

    public ViewScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setScrollToScreenCallback(ScrollToScreenCallback callback) {
        this.callback = callback;
    }

    public int getCurrentScreenIndex() {
        return currentScreen;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        // Every child gets exactly the view's width, which lets a screen index map to a scroll
        // offset by multiplying by the width.
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(childWidthSpec, heightMeasureSpec);
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
        // Keeps the current screen in view after a size change; for example, screen 2 at width 480
        // sits at scroll x 960.
        scrollTo(currentScreen * width, 0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children that are gone take no slot, so the next visible child moves into their
            // place.
            if (child.getVisibility() != View.GONE) {
                int w = child.getMeasuredWidth();
                child.layout(left, 0, left + w, child.getMeasuredHeight());
                left += w;
            }
        }
    }

    /** Moves to the given screen (kept within the screens there are). */
    public void scrollToScreen(int which) {
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        // Clamped to the screens there are; for example, 5 with 3 children becomes 2, and -1
        // becomes 0.
        which = Math.max(0, Math.min(which, count - 1));
        int target = which * getWidth();
        // Animates over 300 ms from wherever the content is now, even partway through a drag.
        scroller.startScroll(getScrollX(), 0, target - getScrollX(), 0, 300);
        boolean changed = which != currentScreen;
        currentScreen = which;
        invalidate();
        // The callback fires only when the index changes, at the start of the animation.
        if (changed && callback != null) {
            callback.onScrollToScreen(which);
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            // Keeps requesting frames until the Scroller reports that it has finished.
            postInvalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastMotionX = ev.getX();
                // A touch that lands while the content is still animating is taken at once, so the
                // user can catch the moving screens.
                dragging = !scroller.isFinished();
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - lastMotionX) > touchSlop) {
                    dragging = true;
                }
                break;
            // Up, cancel and other actions end the gesture, so the next one starts undecided.
            default:
                dragging = false;
                break;
        }
        // True hands the rest of the gesture to onTouchEvent instead of the child.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!scroller.isFinished()) {
                    // Stops the animation where it is, so the drag continues from the current
                    // offset.
                    scroller.abortAnimation();
                }
                lastMotionX = x;
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves left, which raises the scroll x toward the next
                // screen.
                int delta = (int) (lastMotionX - x);
                lastMotionX = x;
                scrollBy(delta, 0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) velocityTracker.getXVelocity();
                // A positive x velocity is a swipe to the right, which goes back one screen; at
                // either end the checks fail and the release snaps instead.
                if (velocity > SNAP_VELOCITY && currentScreen > 0) {
                    scrollToScreen(currentScreen - 1);
                } else if (velocity < -SNAP_VELOCITY && currentScreen < getChildCount() - 1) {
                    scrollToScreen(currentScreen + 1);
                } else {
                    // Guards the division against a zero width. Adding half a width rounds to the
                    // nearest screen: scroll x 300 at width 480 gives (300 + 240) / 480 = 1.
                    int width = Math.max(1, getWidth());
                    scrollToScreen((getScrollX() + width / 2) / width);
                }
                // Returned to the pool after each gesture; the next event obtains a new tracker.
                velocityTracker.recycle();
                velocityTracker = null;
                break;
            default:
                break;
        }
        return true;
    }
}
