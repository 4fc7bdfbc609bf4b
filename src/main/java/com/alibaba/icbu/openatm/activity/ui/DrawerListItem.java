/*
 * A list row that keeps a content view over a row of menu buttons aligned to its right edge, and
 * reveals the buttons by sliding the content left by the buttons' total width. setDrawerMenu
 * builds or reuses the buttons, onMeasure records their total width, and openMenu, closeMenu and
 * the immediate variants set the status and offset. dispatchDraw advances a 100 ms open or close
 * on each draw, and layoutContent places the content and fades and scales each button by how far
 * it is uncovered. The offset must be measured before opening, because onMeasure supplies
 * menuWidth.
 */
package com.alibaba.icbu.openatm.activity.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.alibaba.icbu.app.util.HighLevelApiHelper;

import java.util.ArrayList;

public class DrawerListItem extends RelativeLayout {
    public static final int STATUS_CLOSED = 0;
    public static final int STATUS_OPENING = 1;
    public static final int STATUS_OPENED = 2;
    public static final int STATUS_CLOSING = 3;

    public static final int TOUCH_DETECTING = 0;
    public static final int TOUCH_DRAG = 1;
    public static final int TOUCH_OUTSIDE = 2;

    private int status = STATUS_CLOSED;
    private int touchState = TOUCH_DETECTING;

    /**
     * Settled horizontal position of the content: 0 when closed, -menuWidth when open.
     */
    private int currentOffset;
    /**
     * Distance still to travel from currentOffset, so a draw positions the content at
     * currentOffset plus a fraction of it.
     */
    private int animTargetOffset;
    /**
     * Holds the moment the animation finishes, 100 ms after openMenu or closeMenu is called, not
     * when it begins.
     */
    private long animStartTime;

    private int menuWidth;
    private int contentWidth;
    private int contentHeight;

    private int dragX;
    private int dragY;
    private int downX = -1;
    private int downY = -1;

    private VelocityTracker velocityTracker = VelocityTracker.obtain();
    private int maxVelocity;

    private View contentView;
    private int minHeight;

    private StatusListener statusListener;

    public DrawerListItem(Context context) {
        super(context);

        setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
        // 1000 scaled by screen density and rounded, e.g. a density of 2.0 gives 2000.
        maxVelocity = (int) (getResources().getDisplayMetrics().density * 1000 + 0.5f);
    }

    /**
     * imgs.size() sets the button count, so titles and ids need at least that many entries.
     * Existing non-content children are reused and must be Buttons, and those beyond the count are
     * removed. New buttons go in before contentView.
     */
    public void setDrawerMenu(ArrayList<Drawable> imgs, ArrayList<String> titles, ArrayList<Integer> ids, OnClickListener listener) {
        Button last = null;
        int size = imgs.size();
        // becomes 1 once the content view has been passed, so new buttons are inserted before it
        int contentOffset = 0;
        boolean delta;
        int i = 0;
        // j walks the existing children and i counts configured buttons, so the loop ends once
        // imgs.size() buttons are set, however many children were skipped.
        for (int j = 0; i < size; j++) {
            View view = j < getChildCount() ? getChildAt(j) : null;
            Button button;
            if (view == null) {
                button = new Button(getContext());
                delta = true;
            } else {
                if (view == contentView) {
                    // Once the content has been passed, new buttons are inserted one slot before
                    // the end, e.g. with children [content] the first new button lands at index 0,
                    // giving [button, content].
                    contentOffset = 1;
                    continue;
                }
                button = (Button) view;
                delta = false;
            }

            button.setText(titles.get(i));
            button.setCompoundDrawablesWithIntrinsicBounds(imgs.get(i), null, null, null);
            button.setId(ids.get(i));

            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            // The first button sits against the right edge and each later one sits LEFT_OF the
            // previous, so every id must be distinct.
            if (last == null) {
                layoutParams.addRule(ALIGN_PARENT_RIGHT);
            } else {
                layoutParams.addRule(LEFT_OF, last.getId());
            }
            button.setLayoutParams(layoutParams);
            // Buttons start invisible and unclickable, and only layoutContent makes them visible
            // and clickable as the content slides away.
            button.setClickable(false);
            HighLevelApiHelper.invokeMethod(Button.class, button, "setAlpha", new Class<?>[]{float.class},
                    new Object[]{0.0f}, Build.VERSION_CODES.HONEYCOMB);
            button.setMinimumHeight(minHeight);
            button.setOnClickListener(listener);

            // Reused buttons are already attached, so only new ones are added.
            if (delta)
                addView(button, getChildCount() - contentOffset);

            i++;
            last = button;
        }
        // Drops the buttons a reused row had beyond this menu, so none keeps a stale title or id.
        for (int j = getChildCount() - 1; j > (last == null ? -1 : indexOfChild(last)); j--) {
            if (getChildAt(j) != contentView)
                removeViewAt(j);
        }
        if (getChildCount() == 0 || (contentView != null && getChildAt(getChildCount()-1) != contentView)) {
            addView(contentView);
        }
    }

    public void setContentView(View contentView) {
        if (this.contentView != contentView) {
            removeView(this.contentView);
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            lp.setMargins(0, 0, 0, 0);
            lp.addRule(ALIGN_PARENT_LEFT);
            contentView.setLayoutParams(lp);
            contentView.setMinimumHeight(minHeight);
            this.contentView = contentView;
            addView(contentView);
        }
    }

    public  View getContentView() {
        return contentView;
    }

    public void setMinHeight(int minHeight) {
        this.minHeight = minHeight;
        setMinimumHeight(minHeight);
    }

    public void openMenu() {
        if (status == STATUS_OPENING)
            return;
        status = STATUS_OPENING;
        // The target is relative to the current offset, e.g. from closed (0) with menuWidth 200 it
        // is -200. The early return keeps a repeated call from restarting a running open.
        animTargetOffset = -menuWidth - currentOffset;
        animStartTime = SystemClock.uptimeMillis() + 100;
        postInvalidateDelayed(10);
    }

    public void closeMenu() {
        if (status == STATUS_CLOSING)
            return;
        status = STATUS_CLOSING;
        // Moves back by the current offset, so from -200 the target is +200, which ends at 0.
        animTargetOffset = -currentOffset;
        animStartTime = SystemClock.uptimeMillis() + 100;
        postInvalidateDelayed(10);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // All non-content children count toward menuWidth. The content's size is kept so
        // layoutContent can reposition it without measuring again.
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if(view!=contentView)
                menuWidth += view.getMeasuredWidth();
            else {
                contentWidth = view.getMeasuredWidth();
                contentHeight = view.getMeasuredHeight();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
            return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While a drag is active the row takes the touch stream from its children.
        return touchState == TOUCH_DRAG || super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (status == STATUS_CLOSING || status == STATUS_OPENING) {
            long currentTime = SystemClock.uptimeMillis();
            // The first draw at or after the end time snaps to the final offset and leaves the
            // animating status.
            if (currentTime >= animStartTime) {
                status = status == STATUS_CLOSING ? STATUS_CLOSED : STATUS_OPENED;
                resetTouchState();
                currentOffset = status == STATUS_CLOSED? 0 : -menuWidth;
                layoutContent(currentOffset);
            } else {
                // Fraction of the 100 ms elapsed, e.g. 40 ms left gives 0.6, so an opening from 0
                // toward -200 draws the content at -120.
                float ratio = 1.0f - (animStartTime - currentTime + 0.0f) / 100;
                layoutContent(currentOffset + (int)(interpolate(ratio) * animTargetOffset));
            }
        }

        super.dispatchDraw(canvas);
    }

    private float interpolate(float input) {
        return input;
    }

    private void layoutContent(int offset) {
        contentView.layout(offset, 0, offset + contentWidth, contentHeight);

        // With no buttons, or before onMeasure has found any width, only the content moves.
        if (getChildCount() <= 1 || menuWidth == 0) return;
        offset = Math.abs(offset);
        int positon = 0;
        // Each child gets an equal share of the uncovered width, in index order. With
        // setDrawerMenu's ordering, the rightmost button fills first.
        int span = menuWidth / (getChildCount() - 1);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            positon += span;
            float scale;
            // E.g. menuWidth 200 with two buttons gives a span of 100. At offset 150 the first
            // button has scale 1 and the second has 1 - 50/100 = 0.5.
            if (offset >= positon)
                scale = 1.0f;
            else if(offset > positon - span)
                scale = 1.0f - (positon - offset + 0.0f) / span;
            else
                scale = 0;
            // Despite its name, this value is used as the scale factor, so a button grows from 70%
            // to full size while its alpha goes from 0 to 1.
            float alpha = 0.7f + 0.3f * scale;

            if (child != contentView) {
                // A button accepts clicks only when it is fully uncovered.
                child.setClickable(Math.abs(1.0f - scale) < 0.0001);
                HighLevelApiHelper.invokeMethod(View.class, child, "setAlpha", new Class<?>[]{float.class},
                        new Object[]{scale}, Build.VERSION_CODES.HONEYCOMB);
                HighLevelApiHelper.invokeMethod(View.class, child, "setScaleX", new Class<?>[]{float.class},
                        new Object[]{alpha}, Build.VERSION_CODES.HONEYCOMB);
                HighLevelApiHelper.invokeMethod(View.class, child, "setScaleY", new Class<?>[]{float.class},
                        new Object[]{alpha}, Build.VERSION_CODES.HONEYCOMB);
            }
        }
    }

    private void resetTouchState() {
        if (velocityTracker != null) {
            // The tracker is recycled and dropped, so it is not available after the first
            // completed animation.
            velocityTracker.recycle();
            velocityTracker = null;
        }
        dragX = dragY = downX = downY = 0;
        endDragMode();
    }

    private void endDragMode() {
        if (touchState == TOUCH_DRAG) {
            touchState = TOUCH_DETECTING;
            if (statusListener != null)
                statusListener.exitDragMode();
        }
    }

    public void setStatusListener(StatusListener statusListener) {
        this.statusListener = statusListener;
    }

    public void openMenuImmediately() {
        status = STATUS_OPENED;
        currentOffset = -menuWidth;
        layoutContent(currentOffset);
    }

    public void closeMenuImmediately() {
        closeMenuImmediately(true);
    }

    /**
     * With true, the content is laid out at 0 at once. With false, only a new layout pass is
     * requested.
     */
    public void closeMenuImmediately(boolean anim) {
        status = STATUS_CLOSED;
        currentOffset = 0;
        if (anim)
            layoutContent(currentOffset);
        else
            this.requestLayout();
    }

    public boolean isNotClosed() {
        return status != STATUS_CLOSED;
    }

    public interface StatusListener {
        void exitDragMode();
    }
}
