/*
 * Keeps the selected tab position and the pager's scroll fraction, and draws an underline from
 * them. The owner calls setSelectedPositionWithOffset on each scroll step, and every setter
 * invalidates the view so that onDraw runs again. The colour comes from a custom colorizer when
 * one is set, otherwise from a default colorizer that cycles through a colour array.
 */
package com.taobao.tao.rate.kit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The row of tabs inside SlidingTabLayout; draws the indicator under the selected tab, sliding
 * towards the next one by the pager's offset.
 */
class SlidingTabStrip extends LinearLayout {

    private static final int INDICATOR_THICKNESS_DIPS = 2;
    private static final int DEFAULT_INDICATOR_COLOR = Color.parseColor("#FF5000");

    private final int mIndicatorThickness;
    private final Paint mIndicatorPaint = new Paint();
    private final SimpleTabColorizer mDefaultTabColorizer = new SimpleTabColorizer();
    private SlidingTabLayout.TabColorizer mCustomTabColorizer;
    private int mSelectedPosition;
    private float mSelectionOffset;

    SlidingTabStrip(Context context) {
        super(context);
        // LinearLayout skips onDraw by default, and without this call the indicator would never be
        // drawn.
        setWillNotDraw(false);
        // Converts 2 dp to pixels: at density 3.0 this gives 6 px, with any fraction truncated.
        mIndicatorThickness = (int) (INDICATOR_THICKNESS_DIPS * getResources().getDisplayMetrics().density);
        mDefaultTabColorizer.setIndicatorColors(DEFAULT_INDICATOR_COLOR);
    }

    void setCustomTabColorizer(SlidingTabLayout.TabColorizer customTabColorizer) {
        mCustomTabColorizer = customTabColorizer;
        invalidate();
    }

    void setIndicatorColors(int... colors) {
        // The custom colorizer is cleared because onDraw prefers it; without this the given
        // colours would not take effect.
        mCustomTabColorizer = null;
        mDefaultTabColorizer.setIndicatorColors(colors);
        invalidate();
    }

    void setSelectedPositionWithOffset(int position, float positionOffset) {
        mSelectedPosition = position;
        mSelectionOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int childCount = getChildCount();
        // A position past the last child draws nothing.
        if (childCount == 0 || mSelectedPosition >= childCount) {
            return;
        }
        SlidingTabLayout.TabColorizer colorizer = mCustomTabColorizer != null ? mCustomTabColorizer : mDefaultTabColorizer;
        View selected = getChildAt(mSelectedPosition);
        int left = selected.getLeft();
        int right = selected.getRight();
        // Interpolates both edges towards the next tab. With tab 0 at 0..100, tab 1 at 100..250
        // and offset 0.4, left is 40 and right is 160. The last tab has no next tab, so its offset
        // is ignored.
        if (mSelectionOffset > 0f && mSelectedPosition < childCount - 1) {
            View next = getChildAt(mSelectedPosition + 1);
            left = (int) (mSelectionOffset * next.getLeft() + (1f - mSelectionOffset) * left);
            right = (int) (mSelectionOffset * next.getRight() + (1f - mSelectionOffset) * right);
        }
        // The colour follows the stored position, not the tab being approached.
        mIndicatorPaint.setColor(colorizer.getIndicatorColor(mSelectedPosition));
        int height = getHeight();
        canvas.drawRect(left, height - mIndicatorThickness, right, height, mIndicatorPaint);
    }

    private static class SimpleTabColorizer implements SlidingTabLayout.TabColorizer {
        private int[] mIndicatorColors;

        @Override
        public final int getIndicatorColor(int position) {
            // Colours repeat by position modulo their count: with two colours, tab 3 uses index 1.
            return mIndicatorColors[position % mIndicatorColors.length];
        }

        void setIndicatorColors(int... colors) {
            mIndicatorColors = colors;
        }
    }
}
