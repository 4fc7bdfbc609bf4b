/*
 * A ReplacementSpan that draws its text as a small tag. It draws a rounded box 4 px wider than the
 * text, optionally filled and then outlined, with the text centered inside at 90% of the paint's
 * size.
 */
package com.taobao.cun.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public class TagSpan extends ReplacementSpan{
    /**
     * -1 means unset. Fill is drawn only when fillColor differs from -1, so the two-color
     * constructor gives an outline with no fill.
     */
    private int strokeColor = -1;
    private int textColor = -1;
    private int fillColor = -1;

    public TagSpan(int strokeColor, int textColor) {
        this.strokeColor = strokeColor;
        this.textColor = textColor;
    }
    
    public TagSpan(int strokeColor, int fillColor, int textColor) {
        this.strokeColor = strokeColor;
        this.fillColor = fillColor;
        this.textColor = textColor;
    }
    
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The span is as wide as the rounded text width plus 4 px, and fm is left untouched. For
        // example, text measuring 30.4 px takes 34 px.
        return Math.round(measureTextWidth(paint, text, start, end)) + 4;
    }

    private float measureTextWidth(Paint paint, CharSequence text, int start, int end) {
        return paint.measureText(text, start, end);
    }
    
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        final float width = measureTextWidth(paint, text, start, end);
        if(fillColor!=-1){
            RectF rect = new RectF(x, top, x + width + 4, bottom);
            paint.setStrokeWidth(1f);
            paint.setStyle(Style.FILL);
            paint.setColor(fillColor);
            canvas.drawRoundRect(rect, 2, 2, paint);
        }
        
        final RectF rect = new RectF(x, top, x + width + 4, bottom);
        paint.setStrokeWidth(1f);
        paint.setStyle(Style.STROKE);
        paint.setColor(strokeColor);
        canvas.drawRoundRect(rect, 2, 2, paint);
        
        paint.setTextSize(paint.getTextSize() * 0.9f);
        paint.setTextAlign(Align.CENTER);
        paint.setStyle(Style.FILL);
        paint.setColor(textColor);
        // The box spans width + 4, so x + width / 2 + 2 is its middle. For example, 30.4 px of
        // text is centered at x + 17.2 using Align.CENTER.
        canvas.drawText(text, start, end, x + width / 2 + 2, y, paint);
        
    }
    

}
