/*
 * Lays out list items with a configurable margin rectangle on all four sides, plus an optional
 * divider after each item; a null drawable gives margins only. getItemOffsets applies the four
 * margins to each item. On the bottom edge (vertical) or right edge (horizontal) it also adds the
 * divider's intrinsic size and padding. onDraw paints the divider, when present, just past each
 * child's layout margin and item margin, skipping the last attached child.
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
public class LinearMarginDividerItemDecoration extends RecyclerView.ItemDecoration{

    private final Drawable divider;

    /**
     * Copied from the caller's rect, so later edits to that rect have no effect. It stays all zero
     * when null is passed.
     */
    private final Rect margins = new Rect();

    /**
     * Left all zero when the divider is null, so the offsets then come from the margins alone.
     */
    private final Rect drawablePadding = new Rect();

    private int           orientation;

    public LinearMarginDividerItemDecoration(Rect marginRect, Drawable divider, int orientation) {
        if (marginRect != null) {
            margins.set(marginRect);
        }
        this.divider = divider;

        if (this.divider != null) {
            this.divider.getPadding(drawablePadding);
        }

        this.orientation = orientation;
        validateOrientation();
    }

    /**
     * Defaults to a vertical list.
     */
    public LinearMarginDividerItemDecoration(Rect marginRect, Drawable divider) {
        this(marginRect, divider, LinearLayoutManager.VERTICAL);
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
        // With a null divider nothing is drawn, and only the offsets from getItemOffsets apply.
        if (divider != null) {
            switch (orientation) {
                case LinearLayoutManager.HORIZONTAL:
                    drawHorizontal(c, parent, divider);
                    break;
                case LinearLayoutManager.VERTICAL:
                    drawVertical(c, parent, divider);
                    break;
                default:
                    throw new java.lang.IllegalArgumentException("invalid orientation:" + orientation);
            }
        }
    }

    private void drawVertical(Canvas c, RecyclerView parent, Drawable divider) {
        // The horizontal span is narrowed by the item margins, the parent padding and the drawable
        // padding on each side. For example, width 400 with margins 16 and no padding spans 16 to
        // 384.
        final int left = margins.left + parent.getPaddingLeft() + drawablePadding.left;
        final int right = parent.getWidth() - margins.right - parent.getPaddingRight() - drawablePadding.right;

        final int childCount = parent.getChildCount() - 1;
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                .getLayoutParams();
            // The vertical position is built up in order: the child's bottom, its layout margin,
            // the item bottom margin reserved by getItemOffsets, then the drawable's top padding.
            final int top = child.getBottom() + params.bottomMargin + margins.bottom + drawablePadding.top;
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    private void drawHorizontal(Canvas c, RecyclerView parent, Drawable divider) {
        final int top = margins.top + parent.getPaddingTop() + drawablePadding.top;
        final int bottom = parent.getHeight() - margins.bottom - parent.getPaddingBottom() - drawablePadding.bottom;

        // The same count rule as vertical mode applies: the last attached child gets no divider.
        final int childCount = parent.getChildCount() - 1;
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                .getLayoutParams();
            // The divider begins after the child's right layout margin and the item right margin
            // reserved by getItemOffsets.
            final int left = child.getRight() + params.rightMargin + margins.right + drawablePadding.left;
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
                int dw = divider != null ? divider.getIntrinsicWidth() : 0;
                // Example: margins of 8 on every side, no drawable padding and width 2 give
                // offsets of left 8, top 8, right 10 and bottom 8.
                outRect.set(margins.left, margins.top, margins.right + drawablePadding.left + dw + drawablePadding.right
                        , margins.bottom);
                break;
            case LinearLayoutManager.VERTICAL:
                int dh = divider != null ? divider.getIntrinsicHeight() : 0;
                outRect.set(margins.left, margins.top, margins.right, margins.bottom
                        + drawablePadding.top + dh  + drawablePadding.bottom);
                break;
            default:
                throw new java.lang.IllegalArgumentException("invalid orientation:" + orientation);
        }
    }
}
