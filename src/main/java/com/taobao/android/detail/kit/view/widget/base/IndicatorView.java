/*
 * Draws a bar split into totalCount equal blocks separated by dividers, painting the block at
 * currentIndex in currentColor and the area on either side in sideColor. The setters only store
 * state, and only setCurrentIndex calls invalidate, so values set through the other setters show
 * on the next redraw. If the count or index is out of range, the whole view is filled with
 * sideColor instead. Orientation picks the axis along which the blocks are laid out, and any value
 * other than HORIZONTAL or VERTICAL draws nothing once a valid index is set.
 */
package com.taobao.android.detail.kit.view.widget.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.protocol.utils.CommonUtils;

/**
 * 指示器
 */
public class IndicatorView extends View {


    /**
     * Resolved once when the class loads and compared against sideColor to decide whether side
     * areas are painted at all.
     */
    private static final int TRANSPARENT_COLOR = CommonUtils.getResources().getColor(R.color.detail_transparent);

    private Paint paint;

    private Rect rect;

    public static final int HORIZONTAL = 0;

    public static final int VERTICAL = 1;

    private int currentColor;

    private int sideColor;

    private int orientation = HORIZONTAL;

    private int marginStart = 0, marginEnd = 0;

    private boolean hasSideColor;

    private int dividerThickness = 0;

    private int totalCount;

    /**
     * A value of -1 means no block is highlighted, which sends onDraw down the full-background
     * path.
     */
    private int currentIndex = -1;


    public IndicatorView(Context context) {
        super(context);
        initPaint(context);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context);
    }

    private void initPaint(Context context) {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        rect = new Rect();
    }

    public void setColors(int sideColor, int currentColor) {
        this.sideColor = sideColor;
        // When the side color equals the transparent resource color, onDraw skips the side
        // rectangles instead of drawing them invisibly.
        hasSideColor = TRANSPARENT_COLOR != this.sideColor;
        this.currentColor = currentColor;
    }

    @Override
    public void setBackgroundColor(int sideColor) {
        // This does not call super, so the view's own background is left untouched and the color
        // is only used in onDraw.
        this.sideColor = sideColor;
        hasSideColor = TRANSPARENT_COLOR != this.sideColor;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setMargins(int mStart, int mEnd) {
        marginStart = mStart;
        marginEnd = mEnd;
    }

    public void setDividerThickness(int thickness) {
        dividerThickness = thickness;
    }

    public void setTotalCount(int count) {
        totalCount = count;
    }


    public void setCurrentIndex(int index) {
        currentIndex = index;
        // Only the index triggers a redraw, so set the count, colors and margins before or
        // together with it.
        invalidate();
    }

    /**
     * Lets go of the pages it counts when its gallery is recycled: nothing is highlighted until a
     * count and an index are set again.
     */
    public void destroy() {
        totalCount = 0;
        currentIndex = -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        // Before layout the measured size is 0, and nothing is drawn.
        if (0 == width || 0 == height) {
            return;
        }

        // With no count, or an index outside 0 to totalCount-1, there is no block to highlight.
        if (totalCount <= 0 || currentIndex < 0 || currentIndex >= totalCount) {
            //整体背景
            rect.top = rect.left = 0;
            rect.right = width;
            rect.bottom = height;
            paint.setColor(sideColor);
            canvas.drawRect(rect, paint);
            return;
        }
        if (HORIZONTAL == orientation) {
            // Dividers are subtracted before splitting: width 100, 3 blocks and divider 5 gives
            // (100-10)/3 = 30, and index 2 starts at dX = 2*35 = 70. The remainder of the integer
            // division ends up in the trailing side area.
            int blockWidth = (width - (totalCount - 1) * dividerThickness) / totalCount;
            int dX = currentIndex * (dividerThickness + blockWidth);

            rect.top = 0;
            rect.bottom = height;

            //前侧
            rect.left = 0;
            rect.right = rect.left + dX + marginStart;
            if (hasSideColor) {
                paint.setColor(sideColor);
                canvas.drawRect(rect, paint);
            }

            //中间
            rect.left = rect.right;
            // The highlight shrinks by both margins. In the example above it spans 70+marginStart
            // to 100-marginEnd.
            rect.right = rect.left + blockWidth - marginStart - marginEnd;
            paint.setColor(currentColor);
            canvas.drawRect(rect, paint);

            //后侧
            rect.left = rect.right;
            // The trailing side always runs to the full width, which also absorbs any pixels lost
            // to rounding.
            rect.right = width;
            if (hasSideColor) {
                paint.setColor(sideColor);
                canvas.drawRect(rect, paint);
            }
        } else if (VERTICAL == orientation) {
            // The same split as the horizontal case, measured along the height.
            int blockHeight = (height - (totalCount - 1) * dividerThickness) / totalCount;
            int dY = currentIndex * (dividerThickness + blockHeight);

            rect.left = 0;
            rect.right = width;

            //上侧
            rect.top = 0;
            rect.bottom = rect.top + dY + marginStart;
            if (hasSideColor) {
                paint.setColor(sideColor);
                canvas.drawRect(rect, paint);
            }

            //中间
            rect.top = rect.bottom;
            rect.bottom = rect.top + blockHeight - marginStart - marginEnd;
            paint.setColor(currentColor);
            canvas.drawRect(rect, paint);

            //底侧
            rect.top = rect.bottom;
            rect.bottom = height;
            if (hasSideColor) {
                paint.setColor(sideColor);
                canvas.drawRect(rect, paint);
            }
        }
    }
}
