/*
 * An image view that draws one bitmap through its own matrix, supporting one-finger drag,
 * two-finger pinch zoom and a tap that becomes performClick. After setBitmap or a size change, the
 * next measure or draw fits the whole bitmap to the view and sets zoom limits to half and twice
 * that fit. Each gesture step rebuilds the matrix from a snapshot taken at gesture start and then
 * re-clamps it so the image is centred when smaller than the view and has no gap at an edge when
 * larger. onTouchEvent returns false when a drag can move the image no further horizontally, so an
 * enclosing scroller can take over.
 */
package com.alibaba.icbu.openatm.activity.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * 可手势操作的图片
 */
public class GestureImageView extends ImageView
{

    static final int NONE = 0;

    static final int DRAG = 1;

    static final int ZOOM = 2;

    /**
     * Transform used to draw the bitmap. savedMatrix is its snapshot at ACTION_DOWN or at the
     * second finger, so moves apply total deltas rather than accumulating.
     */
    Matrix matrix = new Matrix();

    Matrix savedMatrix = new Matrix();

    PointF offset = new PointF();

    float[] temp = new float[9];

    /**
     * Bitmap bounds in bitmap pixels. matrixRect is the same rectangle mapped through matrix.
     */
    RectF bitmapRect = new RectF();

    RectF matrixRect = new RectF();

    RectF screenRect = new RectF();

    PointF start = new PointF();

    PointF mid = new PointF();

    /**
     * Finger spacing when the second finger landed, which serves as the divisor for pinch scale.
     */
    float oldDist = 1F;

    boolean maybeClick;

    private boolean fitted = false;

    /**
     * Scale at which the whole bitmap fits. minScale and maxScale are reset from it on each fit.
     */
    private float baseScale = 1F;

    private float minScale = 0.5F;

    private float maxScale = 2F;

    private Bitmap bitmap;

    int mode = NONE;

    public GestureImageView(Context context)
    {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    public GestureImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public GestureImageView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        boolean handled = false;
        if (bitmap != null)
        {
            boolean horizontalScroll = true;
            switch (event.getAction() & MotionEvent.ACTION_MASK)
            {
                case MotionEvent.ACTION_DOWN:
                    maybeClick = true;
                    savedMatrix.set(matrix);
                    start.set(event.getX(), event.getY());
                    mode = DRAG;
                    break;
                case MotionEvent.ACTION_UP:
                    // A tap is an up within 8 px of the down on both axes, with no second finger
                    // in between.
                    if (maybeClick && Math.abs(event.getX() - start.x) < 8 && Math.abs(event.getY() - start.y) < 8)
                    {
                        performClick();
                    }
                // ACTION_UP falls through here without a break, so both ends of a gesture reset
                // the mode.
                case MotionEvent.ACTION_POINTER_UP:
                    mode = NONE;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (event.getX() == start.x && event.getY() == start.y)
                    {
                        break;
                    }
                    if (mode == DRAG)
                    {
                        matrix.set(savedMatrix);
                        final float dx = event.getX() - start.x;
                        final float dy = event.getY() - start.y;
                        matrix.postTranslate(dx, dy);
                        // dx > 0 means the finger moves right, so the drag counts as handled only
                        // if image content still lies past the left edge, and vice versa.
                        horizontalScroll = applyTranslate(dx > 0);
                    }
                    else if (mode == ZOOM)
                    {
                        float newDist = spacing(event);
                        // Spacings of 10 px or less are ignored, matching the threshold that
                        // starts zoom mode.
                        if (newDist > 10F)
                        {
                            matrix.set(savedMatrix);
                            float scale = newDist / oldDist;
                            scaleBy(scale);
                        }
                    }
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    maybeClick = false;
                    oldDist = spacing(event);
                    if (oldDist > 10f)
                    {
                        savedMatrix.set(matrix);
                        midPoint(mid, event);
                        mode = ZOOM;
                    }
                    break;
            }
            invalidate();
            handled = horizontalScroll;
        }
        return handled;
    }

    private float spacing(MotionEvent event)
    {
        final float x = event.getX(0) - event.getX(1);
        final float y = event.getY(0) - event.getY(1);
        return FloatMath.sqrt(x * x + y * y);
    }

    private void midPoint(PointF mid, MotionEvent event)
    {
        final float x = event.getX(0) + event.getX(1);
        final float y = event.getY(0) + event.getY(1);
        mid.set(x / 2, y / 2);
    }

    private void scaleBy(float scale)
    {
        matrix.getValues(temp);
        // A zero scale is treated as 1 to avoid dividing by zero below.
        if (temp[Matrix.MSCALE_X] == 0)
        {
            temp[Matrix.MSCALE_X] = 1F;
        }
        float newScale = temp[Matrix.MSCALE_X] * scale;
        // Clamps the total scale, e.g. at scale 1.5 with maxScale 2, a pinch of 1.6 would give
        // 2.4, so scale becomes 2/1.5 ≈ 1.33.
        if (newScale < minScale)
        {
            scale = minScale / temp[Matrix.MSCALE_X];
        }
        else if (newScale > maxScale)
        {
            scale = maxScale / temp[Matrix.MSCALE_X];
        }
        // Scales about the finger midpoint taken when the second finger landed.
        matrix.postScale(scale, scale, mid.x, mid.y);
        applyTranslate();
    }

    protected boolean applyTranslate()
    {
        offset.set(0, 0);
        matrixRect.set(bitmapRect);
        matrix.mapRect(matrixRect);
        final int rectWidth = (int) matrixRect.width();
        final int rectHeight = (int) matrixRect.height();
        boolean horizontalScroll = true;
        // A narrower image is centred, e.g. view 1080, image width 800 and left 100 gives offset.x
        // = 140 - 100 = 40. The return becomes false because there is nothing to scroll
        // horizontally.
        if (getWidth() > rectWidth)
        {
            offset.x = ((getWidth() - rectWidth) >> 1) - matrixRect.left;
            horizontalScroll = false;
        }
        else if (matrixRect.left > 0)
        {
            offset.x = -matrixRect.left;
        }
        else if (matrixRect.right < getWidth())
        {
            offset.x = getWidth() - matrixRect.right;
        }
        if (getHeight() > rectHeight)
        {
            offset.y = ((getHeight() - rectHeight) >> 1) - matrixRect.top;
        }
        else if (matrixRect.top > 0)
        {
            offset.y = -matrixRect.top;
        }
        else if (matrixRect.bottom < getHeight())
        {
            offset.y = getHeight() - matrixRect.bottom;
        }
        matrix.postTranslate(offset.x, offset.y);
        // Only horizontal fit decides the result. Vertical centring or clamping does not.
        return horizontalScroll;
    }

    protected boolean applyTranslate(boolean left)
    {
        // Also false when the image already reaches the view edge in the drag direction.
        return applyTranslate() && (left ? matrixRect.left < 0 : matrixRect.right > getWidth());
    }

    private void fitBitmap()
    {
        if (!fitted && bitmap != null)
        {
            final int width = getWidth();
            final int height = getHeight();
            // Waits until the view has a non-zero size. Until then nothing is drawn.
            if (width != 0 && height != 0)
            {
                fitted = true;
                final int itemWidth = bitmap.getWidth();
                final int itemHeight = bitmap.getHeight();
                // Uses the smaller ratio so the whole bitmap fits, e.g. view 1080x1920 and bitmap
                // 2160x1080 give min(0.5, 1.78) = 0.5, limits 0.25 and 1.0.
                baseScale = Math.min((getWidth() + 0F) / itemWidth, (getHeight() + 0F) / itemHeight);
                minScale = baseScale * 0.5f;
                maxScale = baseScale * 2f;
                bitmapRect.set(0, 0, itemWidth, itemHeight);
                screenRect.set(0, 0, width, height);
                screenRect.inset(-5f, -5f);
                matrix.setScale(baseScale, baseScale);
                applyTranslate();
            }
        }
    }

    public void reset()
    {
        bitmap = null;
        fitted = false;
        matrix.reset();
        savedMatrix.reset();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        fitBitmap();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        fitted = false;
        // Any zoom or pan is discarded, and the next measure or draw refits the bitmap to the new
        // size.
        matrix.reset();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        fitBitmap();
        // super.onDraw is not called, so only the bitmap set through setBitmap is drawn.
        if (fitted)
        {
            canvas.drawBitmap(bitmap, matrix, null);
        }
    }

    public void setBitmap(Bitmap bitmap)
    {
        this.bitmap = bitmap;
        // The bitmap is refitted on the next measure or draw.
        fitted = false;
    }

}
