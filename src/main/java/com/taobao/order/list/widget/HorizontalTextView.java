/*
 * Draws tab-title decorations after the normal text: onDraw adds a bottom bar when mHorizontalLine
 * is on and a short right-edge divider when mVerticalLine is on. Each setter stores its flag or
 * colour and calls invalidate(), so the change shows on the next draw. The text is centred by the
 * constructor.
 */
package com.taobao.order.list.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A tab title that can draw a line under it (the selected tab) and a line at its right (between
 * tabs).
 */
public class HorizontalTextView extends TextView {

    private final Paint mPaint = new Paint();
    private boolean mHorizontalLine;
    private boolean mVerticalLine;
    private int mHorizontalLineColor = Color.parseColor("#FF5000");
    private int mVerticalLineColor = Color.parseColor("#DDDDDD");

    public HorizontalTextView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public void setIsHorizontalLine(boolean show) {
        mHorizontalLine = show;
        invalidate();
    }

    public void setIsVerticalLine(boolean show) {
        mVerticalLine = show;
        invalidate();
    }

    public void setHorizontalLineColor(int color) {
        mHorizontalLineColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        if (mHorizontalLine) {
            mPaint.setColor(mHorizontalLineColor);
            // The bar is 2dp high, flush with the bottom: at density 3 it covers the last 6 px.
            canvas.drawRect(0, getHeight() - 2 * density, getWidth(), getHeight(), mPaint);
        }
        if (mVerticalLine) {
            mPaint.setColor(mVerticalLineColor);
            // The divider is 1dp wide and spans the middle half of the height: with a height of
            // 120 px it runs from 30 to 90.
            canvas.drawRect(getWidth() - density, getHeight() / 4f, getWidth(), getHeight() * 3 / 4f, mPaint);
        }
    }
}
