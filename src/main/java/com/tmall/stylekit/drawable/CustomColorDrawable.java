/*
 * Draws a rounded rectangle the size of the attached view, filled with the background color. When
 * a positive border width is set, it also strokes the border color, inset by half that width. Size
 * comes from the view's current width and height rather than from the drawable's bounds, and the
 * paint is rebuilt on every draw.
 */
package com.tmall.stylekit.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

public class CustomColorDrawable extends ColorDrawable {
    private Paint paint = null;

    public final View view;

    public int backgroundColor;

    public int borderColor;

    public float scaledBorderWidth;

    public float cornerRadius;

    public CustomColorDrawable(View view, int backgroundColor) {
        this.view = view;
        this.backgroundColor = backgroundColor;
    }

    public void setScaledBorderWidth(float scaledBorderWidth) {
        this.scaledBorderWidth = scaledBorderWidth;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    private void init() {
        paint = new Paint();
        paint.setColor(backgroundColor);
        paint.setAntiAlias(true);//设置画笔的抗锯齿效果
        paint.setFilterBitmap(true);
        paint.setXfermode(null);
    }

    @Override
    public void draw(Canvas canvas) {
        if (view != null && canvas != null) {
            // Recreating the paint on each draw restores fill style and the background color,
            // because the border step below switches the paint to stroke and to the border color.
            init();

            final float left = 0.0f, top = left;
            final float right = view.getWidth() + left;
            final float bottom = view.getHeight() + top;

            final RectF rect = new RectF(left, top, right, bottom);
            Path path = new Path();
            path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CCW);
            path.setFillType(Path.FillType.WINDING);
            canvas.drawPath(path, paint);

            if (scaledBorderWidth > 0) {
                paint.setColor(borderColor);
                paint.setStrokeWidth(scaledBorderWidth);
                paint.setStyle(Paint.Style.STROKE);

                // A stroke is centred on its path, so insetting by half the width keeps the whole
                // stroke inside the view. For example, width 4 on a 100x40 view strokes the
                // rectangle from 2,2 to 98,38.
                final float borderWidth = scaledBorderWidth / 2;
                final RectF rectBorder = new RectF(borderWidth, borderWidth, right - borderWidth, bottom - borderWidth);
                canvas.drawRoundRect(rectBorder, cornerRadius, cornerRadius, paint);
            }

            paint.reset();
        }
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter cf) {

    }

    @Override
    public int getOpacity() {
        return 0;
    }
}
