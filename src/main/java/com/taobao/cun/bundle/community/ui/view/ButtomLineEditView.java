/*
 * An EditText that paints a thin black underline along its bottom edge over the normal rendering.
 * Every constructor runs init, so the stroke paint exists before the first draw.
 */
package com.taobao.cun.bundle.community.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.EditText;

public class ButtomLineEditView extends EditText {
    private Paint linePaint;

    public ButtomLineEditView(Context context) {
        super(context);

        init();
    }

    public ButtomLineEditView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public ButtomLineEditView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();
    }

    public void init() {
        linePaint = new Paint();
        linePaint.setColor(Color.BLACK);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Drawn after super.onDraw so it sits on top of the text and background. It runs from x 0
        // to the full canvas width, one pixel above the bottom.
        canvas.drawLine(0, canvas.getHeight() - 1, canvas.getWidth(), getHeight() - 1, linePaint);
    }
}
