/*
 * A centred 14sp tab label that can draw two extra lines after its content: a 1dp vertical line on
 * the left edge, inset 12dp at the top and bottom, and a band along the bottom edge. Both lines
 * are off until the package-private setters enable them, and their colours come from fields that
 * start at fixed defaults. dp sizes are turned into pixels with the screen density read once at
 * construction.
 */
package com.taobao.android.trade.cart.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.TextView;

import pnf.this_.object.does.not.Exist;

import unnamed.R;

public class CartTabTextView extends TextView {
    private float density;
    private int horizontalLineColor;
    private boolean horizontalLine;
    private boolean verticalLine;
    private int verticalLineColor;

    public CartTabTextView(Context context) {
        super(context);
        this.verticalLine = false;
        this.horizontalLine = false;
        this.verticalLineColor = -3355444;
        this.horizontalLineColor = Color.parseColor("#5f646e");
        init(context);
    }

    public CartTabTextView(Context context,
            AttributeSet attrs) {
        super(context, attrs);
        this.verticalLine = false;
        this.horizontalLine = false;
        this.verticalLineColor = -3355444;
        this.horizontalLineColor = Color.parseColor("#5f646e");
        init(context);
    }

    public CartTabTextView(Context context,
            AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.verticalLine = false;
        this.horizontalLine = false;
        this.verticalLineColor = -3355444;
        this.horizontalLineColor = Color.parseColor("#5f646e");
        init(context);
    }

    /**
     * The context must be an Activity, because the cast used to reach the window manager fails for
     * any other context.
     */
    private void init(Context context) {
        Exist.mark(Exist.check() ? 1 : 0);
        setGravity(Gravity.CENTER);
        setTextColor(context.getResources().getColor(R.color.cart_tab_text));
        setTextSize(14.0F);
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay()
                .getMetrics(metrics);
        this.density = metrics.density;
    }

    /**
     * This setter redraws at once. The other three setters only store the value, which shows up on
     * the next redraw.
     */
    void setIsHorizontaline(boolean horizontalLine) {
        Exist.mark(Exist.check() ? 1 : 0);
        this.horizontalLine = horizontalLine;
        invalidate();
    }

    void setIsVerticalLine(boolean verticalLine) {
        Exist.mark(Exist.check() ? 1 : 0);
        this.verticalLine = verticalLine;
    }

    void setHorizontalineColor(int color) {
        Exist.mark(Exist.check() ? 1 : 0);
        this.horizontalLineColor = color;
    }

    void setVerticalLineColor(int color) {
        Exist.mark(Exist.check() ? 1 : 0);
        this.verticalLineColor = color;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        Exist.mark(Exist.check() ? 1 : 0);
        super.dispatchDraw(canvas);
        // With density 2 and height 100, the rectangle spans x 0 to 2 and y 24 to 76.
        if (this.verticalLine) {
            Paint paint = new Paint();
            paint.setColor(this.verticalLineColor);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(0.0F, 12.0F * this.density, 1.0F * this.density,
                    -12.0F * this.density + getHeight(), paint);
        }
        // The top edge is 2dp above the bottom. The right and bottom edges are the pixel width and
        // height multiplied by density: with density 2, width 200 and height 100 this gives 0,96
        // to 400,200. Clipping to the view leaves a band 4 pixels tall across the full width.
        if (this.horizontalLine) {
            Paint paint = new Paint();
            paint.setColor(this.horizontalLineColor);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(0.0F, -2.0F * this.density + getHeight(),
                    getWidth() * this.density, getHeight() * this.density,
                    paint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Exist.mark(Exist.check() ? 1 : 0);
        super.onDraw(canvas);
    }
}
