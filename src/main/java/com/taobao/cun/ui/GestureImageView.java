/*
 * Shows a bitmap through its own Matrix, with one-finger panning, pinch zoom and tap-to-click. The
 * image is fitted to the view the first time both the bitmap and a nonzero size are known. Each
 * gesture starts from savedMatrix and applies the total change since then, not small steps. After
 * every pan or zoom, applyTranslate centres an axis where the image is smaller than the view and
 * closes any gap at the edges otherwise. onDraw draws the bitmap directly and skips ImageView's
 * own drawable.
 */
package com.taobao.cun.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class GestureImageView extends ImageView {
    static final int NONE = 0;
    static final int DRAG = 1;
    static final int ZOOM = 2;

    Matrix matrix = new Matrix();//当前使用的matrix
    Matrix savedMatrix = new Matrix();//拖动或缩放手势开始前的matrix
    /**
     * The correction that applyTranslate computes and then adds to the matrix.
     */
    PointF offset = new PointF();
    /**
     * Holds the matrix values; index 0 is the horizontal scale.
     */
    float[] temp = new float[9];
    /**
     * The bitmap bounds in its own pixels, set by initScale; mapping it through the matrix gives
     * matrixRect.
     */
    RectF bitmapRect = new RectF();
    RectF matrixRect = new RectF();
    RectF screenRect = new RectF();

    PointF start = new PointF();//初始点
    PointF mid = new PointF();//缩放手势的中点

    float oldDist = 1f;//两根手指初始的距离
    private Bitmap bitmap;
    private boolean scaleFitted = false;
    /**
     * Defaults only; initScale replaces both limits with the fit scale and twice the fit scale.
     */
    private float minScale = 1f;
    private float maxScale = 2f;

    int mode = NONE;
    boolean maybeClick;

    public GestureImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    public GestureImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public GestureImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no bitmap, returning false leaves the touch unconsumed.
        if (bitmap == null) {
            return false;
        }

        boolean ret = true;
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN://单指触控开始
                maybeClick = true;
                savedMatrix.set(matrix);
                start.set(event.getX(), event.getY());
                mode = DRAG;
                break;
            case MotionEvent.ACTION_UP://单指触控结束
                // Counts as a click only if the finger moved less than 8 px on each axis and no
                // second finger went down.
                if (maybeClick && Math.abs(event.getX() - start.x) < 8
                        && Math.abs(event.getY() - start.y) < 8) {
                    performClick();
                }
                // fall through
            case MotionEvent.ACTION_POINTER_UP://多指触控结束
                mode = NONE;
                break;
            case MotionEvent.ACTION_POINTER_DOWN://第二根手指落下时
                if (event.getPointerCount() > 1) {
                    maybeClick = false;
                    oldDist = fingerSpacing(event);
                    // A spacing of 10 px or less is ignored, because dividing by such a small
                    // start distance makes the zoom ratio jump.
                    if (oldDist > 10f) {
                        savedMatrix.set(matrix);
                        midPoint(mid, event);
                        mode = ZOOM;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE://手指移动过程中
                // Ignores move events that report the exact start point.
                if (event.getX() == start.x && event.getY() == start.y) { //未移动
                    break;
                }
                if (mode == DRAG) {
                    matrix.set(savedMatrix);
                    float dx = event.getX() - start.x; // 变化量X
                    float dy = event.getY() - start.y; // 变化量Y
                    matrix.postTranslate(dx, dy); // 平移
                    // dx > 0 means the finger moves right and shows the image's left side. A false
                    // result makes onTouchEvent report the move as unconsumed.
                    ret = applyTranslate(dx > 0);
                } else if (mode == ZOOM) {
                    if (event.getPointerCount() > 1) {
                        float newDist = fingerSpacing(event);
                        if (newDist > 10f) {
                            matrix.set(savedMatrix);
                            // The ratio is measured from the gesture start, e.g. fingers going
                            // from 200 to 300 px apart give 1.5 times savedMatrix.
                            float scale = (newDist / oldDist);
                            zoomBy(scale);
                        }
                    }
                }
                break;
        }

        invalidate();
        return ret;
    }

    //计算缩放手势时两根手指的间距
    private float fingerSpacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    //计算缩放手势时两根手指的中点作为缩放中点
    private void midPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    private void zoomBy(float s) {
        matrix.getValues(temp);
        // Guards against dividing by zero when the limits below are applied.
        if (temp[0] == 0) {
            temp[0] = 1f;
        }
        float scale = temp[0] * s;
        // Reduces the factor so the final scale stays within the limits. Example: limits 0.5 to
        // 1.0, current 0.8 and request 1.5 would give 1.2, so s becomes 1.0/0.8 = 1.25.
        if (scale < minScale) {
            s = minScale / temp[0];
        } else if (scale > maxScale) {
            s = maxScale / temp[0];
        }

        matrix.postScale(s, s, mid.x, mid.y);
        // Zooming about the finger midpoint can expose a gap at the edges, so the image is aligned
        // again.
        applyTranslate();
    }

    protected boolean applyTranslate() {
        boolean ret = true;
        offset.set(0, 0);
        matrixRect.set(bitmapRect);
        matrix.mapRect(matrixRect);  // 缩放、平移后图片所在的矩形

        // The sizes are cut down to whole pixels before being compared with the view.
        int contentW = (int) matrixRect.width();
        int contentH = (int) matrixRect.height();

        // False is returned only when the image is narrower than the view, because no horizontal
        // pan is possible then. Example: view 1000, content 600, left 50 gives offset 200 - 50 =
        // 150.
        if (getWidth() > contentW) { // 检测图片宽度如果小于view，则居中显示
            offset.x = ((getWidth() - contentW) >> 1) - matrixRect.left;
            ret = false;
        } else if (matrixRect.left > 0) { // 检测左侧是否有空白
            offset.x = -matrixRect.left;
        } else if (matrixRect.right < getWidth()) { // 检测右侧是否有空白
            offset.x = getWidth() - matrixRect.right;
        }
        if (getHeight() > contentH) { // 检测图片高度如果小于view，则居中显示
            offset.y = ((getHeight() - contentH) >> 1) - matrixRect.top;
        } else if (matrixRect.top > 0) { // 检测顶部是否有空白
            offset.y = -matrixRect.top;
        } else if (matrixRect.bottom < getHeight()) { // 检测底部是否有空白
            offset.y = getHeight() - matrixRect.bottom;
        }

        matrix.postTranslate(offset.x, offset.y);
        return ret;
    }

    // Whether the image is wider than the view and still has hidden content on the side the drag reveals
    protected boolean applyTranslate(boolean left) {
        // Reads matrixRect as it stands after the alignment correction.
        return applyTranslate() && (left ? (matrixRect.left < 0) : (matrixRect.right > getWidth()));
    }

    private void initScale() {
        if (scaleFitted || bitmap == null) {
            return;
        }

        int vw = getWidth();
        int vh = getHeight();
        // Returns early without setting scaleFitted while the view has no size, so a later measure
        // or draw tries again.
        if (vw == 0 || vh == 0) {
            return;
        }

        scaleFitted = true;
        int bmpw = bitmap.getWidth();
        int bmph = bitmap.getHeight();
        // The largest scale at which the whole bitmap fits. Example: view 1080x1920 and bitmap
        // 540x540 give min(2.0, 3.56) = 2.0, so zoom can go from 2.0 to 4.0.
        float scale = Math.min((getWidth() + 0f) / bmpw,
                (getHeight() + 0f) / bmph); //得到图片放入view最佳的缩放大小

        minScale = scale * 1;
        maxScale = scale * 2;

        if (scale > 1) {
            if (minScale < 1)
                scale = 1;
            else
                scale = minScale;
        }

        // Must be set before applyTranslate, which maps this rectangle through the matrix.
        bitmapRect.set(0, 0, bmpw, bmph);
        screenRect.set(0, 0, vw, vh);
        screenRect.inset(-5, -5);

        matrix.setScale(scale, scale);
        applyTranslate();
    }

    public void reset() {
        // Nothing is drawn until setBitmap provides a new bitmap.
        bitmap = null;
        scaleFitted = false;
        matrix.reset();
        savedMatrix.reset();
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        initScale();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new size needs a new fit, which the next measure or draw performs.
        scaleFitted = false;
        matrix.reset();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Fits here too, in case the size was still zero when onMeasure ran.
        initScale();
        if (scaleFitted) {
            canvas.drawBitmap(bitmap, matrix, null);
        }
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // The fit is redone on the next measure or draw.
        scaleFitted = false;
    }
}
