/*
 * Base for one cell of a countdown display. It holds a bold, centred text paint, the cell's text
 * and its size and bounds. The constructor prepares the paint and font metrics and then calls
 * onInit, where a subclass sets its text, colours and width and height. A caller positions the
 * cell with setLeft and setTop and then calls draw. Changes to text size or padding go through
 * overrides that recompute the size. Bounds are not refreshed after that, so the position has to
 * be set again.
 */
package com.taobao.android.detail.kit.view.widget.base.chronometer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;

import com.taobao.android.detail.protocol.utils.CommonUtils;

public abstract class ChronometerItem<T> {

    protected Context context;
    protected Paint                  paint;
    protected String                 text;

    /**
     * Set by subclasses; setLeft and setTop use them to derive the right and bottom edges.
     */
    protected float                  width       = 0;
    protected float                  height      = 0;
    protected int                    color       = Color.parseColor("#ffffff");
    protected int                    textColor   = Color.parseColor("#333333");
    protected int                    textSize    = CommonUtils.defaultTextSize;
    protected int                    horizontalPadding   = CommonUtils.defaultPadding;
    protected int                    verticalPadding  = CommonUtils.defaultPadding;

    protected RectF                  bounds      = new RectF();
    protected Paint.FontMetrics      fontMetrics;

    public ChronometerItem(Context context){
        this.context = context;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setTextSize(textSize);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextAlign(Paint.Align.CENTER);
        fontMetrics = paint.getFontMetrics();
        // Runs before any subclass field initialisers, so a subclass must create its fields inside
        // onInit, as TimeItem does with fillPaint.
        onInit(context);
    }

    public void draw(Canvas canvas) {
        // x is the cell's horizontal centre. The baseline centres the font box within the cell
        // height, offset by the cell's top. With cell top 0, height 40, font top -20 and bottom 5:
        // 0 + 20 - 12.5 + 20 = 27.5.
        canvas.drawText(text, bounds.right - width / 2,
                        bounds.top + (bounds.bottom - bounds.top) / 2 - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top,
                        paint);
    }


    protected abstract void onInit(Context context);

    public void setLeft(float left) {
        bounds.left = left;
        // Uses the current width, so call this again after anything that resizes the cell.
        bounds.right = bounds.left + width;
    }

    public void setTop(float top) {
        bounds.top = top;
        bounds.bottom = bounds.top + height;
    }

    public void setColors(int bgColor, int textColor) {
        this.color = bgColor;
        this.textColor = textColor;
        if (paint != null) {
            // The text paint takes the background colour here; subclasses recolour it afterwards.
            paint.setColor(bgColor);
        }
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        if (paint != null) {
            paint.setTextSize(textSize);
            // The metrics are refreshed because draw and the subclass height calculation both read
            // them.
            fontMetrics = paint.getFontMetrics();
        }
    }

    public void setPadding(int horizontalPadding, int verticalPadding) {
        this.horizontalPadding = horizontalPadding;
        // Only stores the values; the subclass overrides recompute the size from them.
        this.verticalPadding = verticalPadding;
    }
}
