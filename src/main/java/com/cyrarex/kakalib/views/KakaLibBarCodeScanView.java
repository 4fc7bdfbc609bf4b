/*
 * Draws a scan frame with a horizontal line that moves from top to bottom every two seconds and
 * then starts over. The line's position comes from the time since sweepStart, which setVisibility
 * resets when the view becomes visible. Each draw schedules the next one while the view stays
 * visible.
 */
package com.cyrarex.kakalib.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The scan box over the camera preview: a frame with a line that sweeps down it while the view is
 * visible, which tells the user that scanning runs.
 */
public class KakaLibBarCodeScanView extends View {

    private static final long SWEEP_MILLIS = 2000;

    private final Paint framePaint = new Paint();

    private final Paint linePaint = new Paint();

    private long sweepStart;

    public KakaLibBarCodeScanView(Context context) {
        this(context, null);
    }

    public KakaLibBarCodeScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        // The frame is two density-independent pixels wide, for example 6 pixels at density 3, and
        // the line uses the same width.
        framePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        linePaint.setColor(Color.GREEN);
        linePaint.setStrokeWidth(framePaint.getStrokeWidth());
    }

    @Override
    public void setVisibility(int visibility) {
        if (visibility == VISIBLE && getVisibility() != VISIBLE) {
            sweepStart = System.currentTimeMillis();
        }
        super.setVisibility(visibility);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        canvas.drawRect(0, 0, width, height, framePaint);
        if (getVisibility() == VISIBLE && height > 0) {
            // The elapsed time wraps each cycle: 2500 ms after the start gives 500 / 2000 = 0.25,
            // so on a 400 pixel tall view the line sits at y = 100.
            float part = ((System.currentTimeMillis() - sweepStart) % SWEEP_MILLIS) / (float) SWEEP_MILLIS;
            float y = part * height;
            canvas.drawLine(0, y, width, y, linePaint);
            // Asks for another frame about 30 ms later; the loop stops once the view is hidden or
            // has no height.
            postInvalidateDelayed(30);
        }
    }
}
