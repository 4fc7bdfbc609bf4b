package com.taobao.android.detail.ext.kit.view.widget.base;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.alibaba.android.imagecompat.AliImageView;

/**
 * Big-picture page of the gallery window: fits the picture, zooms with two fingers (up to 3x) and
 * pans the zoomed picture with one. GalleryViewPager reads pagerCanScroll() and the side flags to
 * decide whether a swipe pages or pans; GalleryPopupWindow reads mode (2 while zooming) so that a
 * pinch does not open the save dialog.
 */
public class TouchImageView extends AliImageView {

    private static final float MAX_ZOOM = 3.0f;

    /** 0 no gesture, 1 one finger down, 2 two fingers (zooming) */
    public int mode;
    /** the picture's left edge is inside the view: it can't be panned further right */
    public boolean onLeftSide = true;
    /** the picture's right edge is inside the view: it can't be panned further left */
    public boolean onRightSide = true;

    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private float scale = 1.0f;
    private float lastX;
    private float lastY;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float target = Math.max(1.0f, Math.min(MAX_ZOOM, scale * detector.getScaleFactor()));
                if (target == scale) {
                    return true;
                }
                if (getScaleType() != ScaleType.MATRIX) {
                    // start from the fitted picture
                    matrix.set(getImageMatrix());
                    setScaleType(ScaleType.MATRIX);
                }
                float factor = target / scale;
                scale = target;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                if (scale <= 1.0f) {
                    resetZoom();
                } else {
                    fixTranslation();
                }
                return true;
            }
        });
    }

    public boolean pagerCanScroll() {
        return scale <= 1.0f;
    }

    /** back to the fitted picture */
    public void resetZoom() {
        scale = 1.0f;
        setScaleType(ScaleType.FIT_CENTER);
        onLeftSide = true;
        onRightSide = true;
    }

    /** lets go of the picture when the page is destroyed */
    public void destroy() {
        resetZoom();
        setImageDrawable(null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mode = 1;
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                mode = 2;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == 1 && scale > 1.0f && !scaleDetector.isInProgress()) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    fixTranslation();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = 0;
                break;
            default:
                break;
        }
        super.onTouchEvent(event);
        return true;
    }

    /** keeps the zoomed picture over the view (centred where it is smaller) and updates the sides */
    private void fixTranslation() {
        RectF bounds = com.taobao.cun.ui.TouchImageView.fixTranslation(this, matrix);
        if (bounds != null) {
            onLeftSide = bounds.left >= -0.5f;
            onRightSide = bounds.right <= getWidth() + 0.5f;
        }
    }
}
