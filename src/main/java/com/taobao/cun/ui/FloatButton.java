/*
 * Lets the user drag this layout around its parent, then moves it to the nearer of the parent's
 * left or right edge. Dragging works by rewriting the FrameLayout.LayoutParams margins, so it
 * needs a parent that gives this view such params. onTouchEvent keeps the gesture state, and its
 * drag area is the parent's size shrunk by floatingZone. A drag that ends slides to the edge with
 * an overshoot animation, which onAnimationUpdate drives frame by frame. A tap instead calls
 * performClick and jumps to the edge 300 ms later without animation. Once setSettled(true) is
 * called, touches skip all of this.
 */
package com.taobao.cun.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

public class FloatButton extends FrameLayout implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Used as four insets, not as a position: each side is taken off the matching edge of the
     * parent when dragBounds is computed.
     */
    private Rect floatingZone = new Rect();
    private Rect dragBounds = new Rect();

    private int lastRawX;
    private int lastRawY;
    private boolean dragging;

    private ValueAnimator animator;
    private Interpolator interpolator = new OvershootInterpolator();

    private boolean settled;

    public FloatButton(Context context) {
        super(context);
    }

    public FloatButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (settled) {
            return super.onTouchEvent(event);
        }

        // Recomputed on every event, so a parent resize or a new zone takes effect at once.
        // Example: a 1080x1920 parent with insets (0,100,0,200) gives bounds (0,100,1080,1720).
        if (getParent() instanceof View) {
            View parent = (View)getParent();
            dragBounds.set(0, 0, parent.getWidth(), parent.getHeight());
            dragBounds.left += floatingZone.left;
            dragBounds.right -= floatingZone.right;
            dragBounds.top += floatingZone.top;
            dragBounds.bottom -= floatingZone.bottom;
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Stops an edge animation still in flight, so it cannot overwrite the margins of the
            // new drag.
            if (animator != null && animator.isRunning()) {
                animator.cancel();
            }

            // Raw screen coordinates are used because the view moves under the finger, which would
            // make its local coordinates drift.
            lastRawX = (int)event.getRawX();
            lastRawY = (int)event.getRawY();

            dragging = false;
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Drag mode starts only once the finger leaves the view's own rectangle, and the |=
            // keeps it on for the rest of the gesture. Small wiggles inside the view therefore
            // still count as a tap.
            dragging |= (event.getX() < 0 || event.getX() > getWidth())
                    | (event.getY() < 0 || event.getY() > getHeight());

            if (dragging) {
                LayoutParams params = (LayoutParams)getLayoutParams();
                if (params == null) {
                    params = new LayoutParams(getWidth(), getHeight());
                    setLayoutParams(params);
                }

                // The new position is the current one plus the finger's movement since the last
                // event. Example: left 100 with rawX going from 500 to 530 gives 130.
                int leftMargin = getLeft() + (int)(event.getRawX() - lastRawX);
                int topMargin = getTop() + (int)(event.getRawY() - lastRawY);

                // Clamps the margin so the whole view stays inside dragBounds. Example: bounds
                // 0..1080 and width 150 turn 1000 into 930 and -20 into 0.
                leftMargin = Math.min(Math.max(dragBounds.left, leftMargin), dragBounds.right - getWidth());
                topMargin = Math.min(Math.max(dragBounds.top, topMargin), dragBounds.bottom - getHeight());

                params.leftMargin = leftMargin;
                params.topMargin = topMargin;
                requestLayout();

                // Stored after each applied move so the next delta is incremental.
                lastRawX = (int)event.getRawX();
                lastRawY = (int)event.getRawY();

                return true;
            } else {
                return true;
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (dragging) {
                dragging = false;

                animateToEdge();

                return super.onTouchEvent(event);
            } else {
                // A tap clicks right away, then jumps to the edge after 300 ms without animating.
                performClick();
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        snapToEdge();
                    }
                }, 300);
                return true;
            }
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (dragging) {
                dragging = false;

                animateToEdge();

                return true;
            } else {
                return true;
            }
        }

        return super.onTouchEvent(event);
    }

    public void setSettled(boolean settled) {
        this.settled = settled;
    }

    public void setFloatingZone(Rect rect) {
        floatingZone = rect;
    }

    private void animateToEdge() {
        // Created lazily once and reused by later drags; only its start and end values change.
        if (animator == null) {
            animator = new ValueAnimator();
            animator.setInterpolator(interpolator);
            animator.addUpdateListener(this);
            animator.setDuration(300);
            animator.setTarget(this);
        }

        LayoutParams params = (LayoutParams)getLayoutParams();
        if (params == null || getParent() == null) {
            return;
        }

        // Cancelled before the new values are set, so a running animation cannot keep writing the
        // old range.
        animator.cancel();

        int parentWidth = ((View)getParent()).getWidth();
        // Goes to the right edge when the margin is past the halfway point of the horizontal
        // travel, otherwise to 0. Example: parent 1080, width 150, travel 930, halfway 465, so 500
        // ends at 930 and 400 at 0.
        animator.setIntValues(params.leftMargin, params.leftMargin > ((parentWidth - getWidth()) >> 1) ?
                (parentWidth - getWidth()) : 0);
        animator.start();
    }

    private void snapToEdge() {
        LayoutParams params = (LayoutParams)getLayoutParams();
        if (params == null || getParent() == null) {
            return;
        }

        int parentWidth = ((View)getParent()).getWidth();
        params.leftMargin = params.leftMargin > ((parentWidth - getWidth()) >> 1) ?
                (parentWidth - getWidth()) : 0;
        requestLayout();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp == null) {
            return;
        }

        ((LayoutParams)lp).leftMargin = (Integer)animation.getAnimatedValue();
        requestLayout();
    }
}
