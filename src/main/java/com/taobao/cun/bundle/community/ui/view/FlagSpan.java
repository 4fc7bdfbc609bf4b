/*
 * A ReplacementSpan that draws its text range inside a thin rounded outline, with the text shrunk
 * to 90% and centered. getSize reserves the measured text width plus 4 px, and draw builds its
 * outline from the same width plus 4, so the frame fills the space the span takes in the line.
 */
package com.taobao.cun.bundle.community.ui.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import com.pnf.dex2jar2;

public class FlagSpan extends ReplacementSpan {

    private int strokeColor;

    private int textColor;

    public FlagSpan(int strokeColor, int textColor){
        this.strokeColor = strokeColor;
        this.textColor = textColor;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return Math.round(measureText(paint,text,start,end)) + 4;
    }

    private float measureText(Paint paint,CharSequence text,int start,int end) {
        return paint.measureText(text, start, end);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        float textWidth = measureText(paint, text, start, end);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float h = fm.bottom - fm.top;
        // The outline runs from 4 px below the font's top to the font's bottom, both relative to
        // the baseline y, and is 4 px wider than the text.
        RectF rectF = new RectF(x, y + fm.top + 4, x + textWidth + 4, y + fm.top + h);
        paint.setStrokeWidth(1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(strokeColor);
        canvas.drawRoundRect(rectF, 2, 2, paint);
        paint.setTextSize(paint.getTextSize() * 0.9f);
        // Centered alignment makes x + textWidth / 2 + 2 the midpoint of the outline, so the
        // smaller text sits in the middle of the frame.
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + textWidth / 2 + 2, y, paint);
    }
}
