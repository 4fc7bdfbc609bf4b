/*
 * Draws the image through a circular clip centred on the view, then strokes a ring on top;
 * setCircleColor changes only the ring and redraws. The ring starts with colour 0, fully
 * transparent, so nothing shows until a colour is set.
 */
package com.taobao.cun.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.taobao.uikit.extend.feature.view.TUrlImageView;

/**
 * An image view that shows its picture cut to a circle, with a ring of the circle colour.
 */
public class CircleImageView extends TUrlImageView {

    /**
     * One path is reused and reset on each draw instead of allocating a new one.
     */
    private final Path clip = new Path();
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ring.setStyle(Paint.Style.STROKE);
        // A 2dp stroke, e.g. 6px at density 3.
        ring.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        ring.setColor(0);
    }

    public void setCircleColor(int color) {
        ring.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The circle fits the shorter side: a 200x120 view gets radius 60 centred at (100, 60).
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        clip.reset();
        clip.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
        // save and restore limit the clip to the image, so the ring and anything drawn later are
        // not clipped.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
        // The radius drops by half the stroke so the whole ring stays inside the circle: a 6px
        // stroke at radius 60 is drawn at 57.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius - ring.getStrokeWidth() / 2, ring);
    }
}
