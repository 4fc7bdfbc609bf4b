/*
 * Draws a drawable divider between adjacent children of a linearly laid out RecyclerView, and
 * reserves room for it. getItemOffsets adds to each item's bottom edge (vertical) or right edge
 * (horizontal) the divider's intrinsic size plus the drawable's padding. onDraw paints the divider
 * into that gap after every attached child except the last. The drawable's padding is read once,
 * at construction, and insets the divider within the reserved gap.
 */
package com.taobao.cun.ui.recycleview.itemdecoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider item decoration for  Recycle View otiented in LinearLayout region.
 */
public class LinearDividerItemDecoration extends RecyclerView.ItemDecoration{


    /**
     * One drawable is shared by every position; its bounds are reset for each child right before
     * it is drawn.
     */
    private final Drawable divider;

    /**
     * Padding reported by the drawable is captured once in the constructor, so later padding
     * changes on the drawable are not seen.
     */
    private final Rect    paddingRect = new Rect();

    private int           orientation;

    /**
     * The divider must be non-null, because getPadding is called on it at once. Orientation must
     * be LinearLayoutManager.VERTICAL or HORIZONTAL, otherwise an IllegalArgumentException is
     * thrown.
     */
    public LinearDividerItemDecoration(Drawable divider, int orientation) {
        this.divider = divider;

        this.divider.getPadding(paddingRect);

        this.orientation = orientation;
        validateOrientation();
    }

    private void validateOrientation() {
        if (orientation != LinearLayoutManager.VERTICAL
            && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new java.lang.IllegalArgumentException("invalid orientation:" + orientation);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        switch (orientation) {
            case LinearLayoutManager.HORIZONTAL:
                drawHorizontal(c, parent);
                break;
            case LinearLayoutManager.VERTICAL:
                drawVertical(c, parent);
                break;
            default:
                throw new java.lang.IllegalArgumentException("invalid orientation:" + orientation);
        }
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft() + paddingRect.left;
        final int right = parent.getWidth() - parent.getPaddingRight() - paddingRect.right;

        // This is one less than the attached child count, so no divider follows the last attached
        // child. With zero or one child the loop does not run.
        final int childCount = parent.getChildCount() - 1;
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                .getLayoutParams();
            // The divider starts past the child's bottom margin and the drawable's top padding.
            // For example, child bottom 200, margin 4 and padding top 2 give top 206; with an
            // intrinsic height of 1, bottom is 207.
            final int top = child.getBottom() + params.bottomMargin + paddingRect.top;
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop() + paddingRect.top;
        final int bottom = parent.getHeight() - parent.getPaddingBottom() - paddingRect.bottom;

        final int childCount = parent.getChildCount() - 1;
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                .getLayoutParams();
            // This mirrors the vertical case along x: the divider begins right of the child's
            // right margin plus the left padding, and spans the intrinsic width.
            final int left = child.getRight() + params.rightMargin + paddingRect.left;
            final int right = left + divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        switch (orientation) {
            case LinearLayoutManager.HORIZONTAL:
                // Only the right edge grows. Padding left 2, intrinsic width 1 and padding right 2
                // reserve 5 pixels after every item, including the last, which gets no drawn
                // divider.
                outRect.set(0, 0, paddingRect.left + divider.getIntrinsicWidth()
                                  + paddingRect.right, 0);
                break;
            case LinearLayoutManager.VERTICAL:
                outRect.set(0, 0, 0, paddingRect.top + divider.getIntrinsicHeight()
                                     + paddingRect.bottom);
                break;
            default:
                throw new java.lang.IllegalArgumentException("invalid orientation:" + orientation);
        }
    }
}
