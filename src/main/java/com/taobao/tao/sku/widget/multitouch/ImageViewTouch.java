package com.taobao.tao.sku.widget.multitouch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.alibaba.android.imagecompat.AliImageView;

/**
 * The SKU picture popup's zoomable picture. The picture is first fitted into the view (base
 * matrix); the user's zoom and pan (supplementary matrix) go on top of that. Scales are relative
 * to the fitted picture: 1 is fitted, mMaxZoom the largest.
 */
public class ImageViewTouch extends AliImageView {

    /** Zoom steps of zoomIn and zoomOut. */
    private static final float ZOOM_STEP = 1.25f;

    public float mMinZoom = 1f;
    public float mMaxZoom = 3f;
    /** The fitted picture's size against its own: below 1 when the picture was shrunk to fit. */
    public float mBaseZoom = 1f;

    private final Matrix mBaseMatrix = new Matrix();
    private final Matrix mSuppMatrix = new Matrix();
    private final Matrix mDisplayMatrix = new Matrix();
    private final float[] mValues = new float[9];
    private Bitmap mBitmap;

    public ImageViewTouch(Context context) {
        super(context);
    }

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the bitmap fitted into the view; resetSupp also drops the user's zoom and pan. */
    public void setImageBitmapResetBase(Bitmap bitmap, boolean resetSupp) {
        mBitmap = bitmap;
        super.setImageBitmap(bitmap);
        setupBaseMatrix();
        if (resetSupp) {
            mSuppMatrix.reset();
        }
        applyMatrix();
    }

    /** Drops the picture and every zoom. */
    public void clear() {
        mBitmap = null;
        mSuppMatrix.reset();
        mBaseMatrix.reset();
        mBaseZoom = 1f;
        super.setImageBitmap(null);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed && mBitmap != null) {
            setupBaseMatrix();
            applyMatrix();
        }
    }

    private void setupBaseMatrix() {
        mBaseMatrix.reset();
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        if (mBitmap == null || viewWidth <= 0 || viewHeight <= 0) {
            mBaseZoom = 1f;
            return;
        }
        float w = mBitmap.getWidth();
        float h = mBitmap.getHeight();
        mBaseZoom = Math.min(viewWidth / w, viewHeight / h);
        mBaseMatrix.postScale(mBaseZoom, mBaseZoom);
        mBaseMatrix.postTranslate((viewWidth - w * mBaseZoom) / 2f, (viewHeight - h * mBaseZoom) / 2f);
        // at least the picture's own size can be reached, and never less than 3 times the fit
        mMaxZoom = Math.max(3f, 2f / mBaseZoom);
    }

    private void applyMatrix() {
        mDisplayMatrix.set(mBaseMatrix);
        mDisplayMatrix.postConcat(mSuppMatrix);
        setImageMatrix(mDisplayMatrix);
    }

    /** The user's zoom: 1 when the picture is fitted. */
    public float getScale() {
        mSuppMatrix.getValues(mValues);
        return mValues[Matrix.MSCALE_X];
    }

    /** Zooms about the view's centre. */
    public void zoomTo(float scale) {
        zoomToPoint(scale, getWidth() / 2f, getHeight() / 2f);
    }

    /** Zooms about a point and then brings the picture back into view. */
    public void zoomToPoint(float scale, float centerX, float centerY) {
        zoomToNoCenter(clamp(scale), centerX, centerY);
        center(true, true);
    }

    /** Zooms about a point, the scale as given (a pinch may go past the limits while it lasts). */
    public void zoomToNoCenter(float scale, float centerX, float centerY) {
        float delta = scale / getScale();
        mSuppMatrix.postScale(delta, delta, centerX, centerY);
        applyMatrix();
    }

    /** Zooms about a point to a value already within the limits (the end of a pinch). */
    public void zoomToNoCenterValue(float scale, float centerX, float centerY) {
        zoomToNoCenter(clamp(scale), centerX, centerY);
    }

    public void zoomIn() {
        zoomTo(getScale() * ZOOM_STEP);
    }

    public void zoomOut() {
        zoomTo(getScale() / ZOOM_STEP);
    }

    public void panBy(float dx, float dy) {
        mSuppMatrix.postTranslate(dx, dy);
        applyMatrix();
    }

    /**
     * Moves the picture back into view: centred along a side where it is smaller than the view,
     * with no gap at the edges where it is larger.
     */
    public void center(boolean horizontal, boolean vertical) {
        if (mBitmap == null) {
            return;
        }
        Matrix m = new Matrix(mBaseMatrix);
        m.postConcat(mSuppMatrix);
        RectF rect = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        m.mapRect(rect);
        float deltaX = 0;
        float deltaY = 0;
        if (vertical) {
            deltaY = shift(rect.top, rect.bottom, getHeight());
        }
        if (horizontal) {
            deltaX = shift(rect.left, rect.right, getWidth());
        }
        if (deltaX != 0 || deltaY != 0) {
            panBy(deltaX, deltaY);
        }
    }

    private static float shift(float start, float end, int size) {
        float length = end - start;
        if (length < size) {
            return (size - length) / 2f - start;
        }
        if (start > 0) {
            return -start;
        }
        if (end < size) {
            return size - end;
        }
        return 0;
    }

    private float clamp(float scale) {
        return Math.max(mMinZoom, Math.min(mMaxZoom, scale));
    }
}
