/*
 * A FrameLayout that arranges views from a FlagAdapter in a fixed-column grid. setAdapter, and
 * update afterwards, rebuild all children from the adapter and reset the cached content height.
 * onMeasure computes that height once from row count, item height and spacing, and gives each
 * child at most one column of width and exactly the item height. onLayout then places the children
 * row by row, left to right. Without an adapter, measuring keeps the FrameLayout result and layout
 * places nothing.
 */
package com.taobao.cun.bundle.community.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.pnf.dex2jar2;

public class FlagLayout extends FrameLayout {

    private FlagAdapter adapter;

    /**
     * -1 marks the height as not yet computed; update resets it so the next onMeasure recomputes
     * it for the new children.
     */
    private int contentHeight = -1;

    private int pendingOffset = 0;

    public FlagLayout(Context context) {
        super(context);
    }

    public FlagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FlagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs){

    }

    public void setAdapter(FlagAdapter adapter) {
        this.adapter = adapter;
        adapter.setLayout(this);
        update();
    }

    public void update() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        if (adapter != null) {
            contentHeight = -1;
            removeAllViews();
            int count = adapter.getCount();
            for (int i = 0; i < count; i++) {
                View child = adapter.getView(this, i);
                addView(child, generateDefaultLayoutParams());
            }
        }
    }

    private void measureContentHeight() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        int count = getChildCount();
        int childHeight;
        int top = getPaddingTop();
        // Each row adds the item height plus twice the vertical spacing; getColumnCount must be
        // positive or the modulo below throws.
        int spacing = adapter.getVerticalSpacing() << 1;
        int columnCount = adapter.getColumnCount();
        for (int i = 0; i < count; i++) {
            childHeight = adapter.getItemHeight() + spacing;
            // Only the first child of each row adds height, so the row count is children divided
            // by columns, rounded up. Example: 5 children, 2 columns, item height 40 and spacing 5
            // give 3 rows of 50, so 150 plus padding; no children gives padding only.
            if (i % columnCount == 0) {
                top += childHeight;
            }
        }
        top += getPaddingBottom();
        contentHeight = top;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // super.onMeasure sets the measured width used below; the height it sets is replaced by
        // contentHeight at the end.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (adapter == null) {
            return;
        }
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        if (contentHeight == -1) {
            measureContentHeight();
        }
        // A child may be at most one column wide, which is the width minus horizontal padding
        // divided by the columns with integer division, e.g. (360 - 20) / 3 = 113 px.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec((widthSize - getPaddingRight() - getPaddingLeft()) / adapter.getColumnCount(), MeasureSpec.AT_MOST);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(adapter.getItemHeight(), MeasureSpec.EXACTLY);
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), contentHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        int count = getChildCount();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        if (adapter == null) {
            return;
        }
        int verticalSpacing = adapter.getVerticalSpacing();
        int columnCount = adapter.getColumnCount();
        // The column width uses the same formula as onMeasure, taken here from the layout bounds.
        int columnWidth = (r - l - getPaddingRight() - getPaddingLeft()) / columnCount;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int childHeight = adapter.getItemHeight() + verticalSpacing;
            // Each child gets the full column width and the item height. A row advances by
            // height plus one vertical spacing.
            child.layout(left, top, left + columnWidth, top + adapter.getItemHeight());
            // After the last column of a row, left returns to the padding and top moves down one
            // row; with 3 columns, children 0 to 2 share a row and child 3 starts the next.
            if ((i + 1) % columnCount == 0) {
                left = getPaddingLeft();
                top += childHeight;
            } else {
                left += columnWidth;
            }
        }
    }
}
