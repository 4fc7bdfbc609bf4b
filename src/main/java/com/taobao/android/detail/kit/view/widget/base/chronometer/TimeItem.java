/*
 * A digit cell that fills its bounds with a rounded rectangle and then draws its text over it. The
 * rectangle uses a copy of the text paint coloured with the second setColors argument, while the
 * text keeps the first. The width is measured on "00", not on the current text, so cells of the
 * same size settings stay equally wide when setText changes the digits.
 */
package com.taobao.android.detail.kit.view.widget.base.chronometer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.taobao.android.detail.protocol.utils.CommonUtils;

/**
 * 时间格子
 */
public class TimeItem extends ChronometerItem<TimeItem> {

    /**
     * Copied from the text paint in onInit; it has no initialiser because onInit runs from the
     * superclass constructor.
     */
    private Paint                    fillPaint;
    public TimeItem(Context context){
        super(context);
    }

    @Override
    protected void onInit(Context context) {
        fillPaint = new Paint(paint);
        fillPaint.setColor(textColor);
        fillPaint.setStyle(Paint.Style.FILL);
        updateSize();
    }

    public TimeItem setText(String text) {
        // Does not resize or move the cell; the width is based on "00" either way.
        this.text = text;
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        // The box is filled first so that the text lands on top of it. The corner radius is the
        // small padding.
        canvas.drawRoundRect(bounds, CommonUtils.smallPadding, CommonUtils.smallPadding, fillPaint);
        super.draw(canvas);
    }

    @Override
    public void setColors(int bgColor, int textColor) {
        super.setColors(bgColor, textColor);
        if (fillPaint != null) {
            // Guarded because setColors may be called before onInit has created fillPaint.
            fillPaint.setColor(textColor);
        }
    }

    @Override
    public void setTextSize(int textSize) {
        super.setTextSize(textSize);
        updateSize();
    }

    @Override
    public void setPadding(int horizontalPadding, int verticalPadding) {
        super.setPadding(horizontalPadding, verticalPadding);
        updateSize();
    }

    private void updateSize() {
        // Measuring "00" keeps the width independent of the digits being shown.
        width =  paint.measureText("00") + horizontalPadding * 2;
        height =  fontMetrics.bottom -  fontMetrics.top + verticalPadding * 2;
    }
}
