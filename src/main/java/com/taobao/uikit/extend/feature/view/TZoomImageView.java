/*
 * Adds pinch zoom and drag panning to an image view by driving its image matrix from touch events.
 * On the first touch it records the fitted matrix as a baseline. Each gesture then snapshots the
 * shown matrix, rebuilds it from that snapshot on every move, and clamps drags at the image edges.
 * A pinch that ends below the baseline scale or above five times it is animated back by
 * MotionTween, whose values computeScroll writes into the matrix each frame. The parent is asked
 * not to intercept touches while the image is zoomed or pinched, and is released when a drag hits
 * a side edge.
 */
package com.taobao.uikit.extend.feature.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.AccelerateDecelerateInterpolator;

import unnamed.MotionTween;

/**
 * {@link TZoomImageView} supports more interactions.
 * <ul>
 * <li>pinch to zoom in or out</li>
 * <li>drag to show area of image out of view bound</li>
 * </ul>
 */
public class TZoomImageView extends TUrlImageView {

    // 0: none, 1: drag, 2: zoom
    private int touchMode = 0;

    /**
     * Pointer position when the touch began. Move deltas are measured from it, not from the
     * previous event.
     */
    private PointF startPoint = new PointF();
    /**
     * Pivot for scaling: the middle of the first two pointers when the pinch began.
     */
    private PointF midPoint = new PointF();
    /**
     * Spacing of the first two pointers when the pinch began. Each move's scale factor is the
     * current spacing divided by this.
     */
    private float startDistance;

    /**
     * The fitted matrix captured on the first touch. Resets animate back to it, and the zoom
     * limits compare scales against it.
     */
    private Matrix initialMatrix = new Matrix();
    /**
     * The matrix on screen. Every move and every animation frame writes to it.
     */
    private Matrix currentMatrix = new Matrix();
    /**
     * Snapshot taken at each gesture start. Moves rebuild currentMatrix from it so deltas do not
     * pile up, and the image edges are read from it.
     */
    private Matrix startMatrix = new Matrix();
    /**
     * Animation target after a pinch past five times the baseline, set to the snapshot taken when
     * that pinch began.
     */
    private Matrix maxZoomMatrix = new Matrix();
    /**
     * Ensures the baseline is captured only once, on the first touch that has a drawable.
     */
    private boolean firstTouch = true;
    // if true, we should tell the image to restore the original size when finger is up, otherwise
    // just let it there
    private boolean shouldResetToInitial = false;
    // if we can scroll in any direction, the parent should not intercept touch event, otherwise
    // should not call requestDisallowInterceptTouchEvent(true) in parent
    private boolean isZoomedIn = false;
    /**
     * The nine values of initialMatrix. Entries 0 and 4 are its x and y scale, which the zoom
     * limits divide by.
     */
    private float[] initialValues;

    /**
     * View size from the last layout, used as the borders for edge clamping.
     */
    private int viewWidth;
    private int viewHeight;
    /**
     * Image edges in view coordinates as of startMatrix, filled in by updateImageEdges.
     */
    private float imageTop;
    private float imageBottom;
    private float imageLeft;
    private float imageRight;

    private boolean ignoreNextUp = false;
    private MotionTween zoomAnimator;

    /**
     * Set while a pinch is beyond five times the baseline scale, so that release animates to
     * maxZoomMatrix.
     */
    private boolean shouldResetToMax = false;

    /**
     * Drawable bounds, refreshed on each down. Their width and height multiplied by the scale give
     * the image size on screen.
     */
    private Rect imageBounds;

    public TZoomImageView(final Context context) {
        super(context);
        setup();
    }

    public TZoomImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public TZoomImageView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        setup();
    }

    private void setup() {
        // FIT_CENTER places the image until a drag or pinch switches to MATRIX. From then on, the
        // matrix captured on the first touch is the starting point.
        setScaleType(ScaleType.FIT_CENTER);
        zoomAnimator = new MotionTween(new AccelerateDecelerateInterpolator());
        initialValues = new float[9];
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = right - left;
        viewHeight = bottom - top;
    }

    /**
     * Reads the image edges from startMatrix. Values 2 and 5 are the translation and 0 and 4 the
     * scale. For example, left 20, scale 2 and width 300 give a right edge of 620.
     */
    private void updateImageEdges() {
        float[] values = new float[9];
        startMatrix.getValues(values);
        imageLeft = values[2];
        imageTop = values[5];
        imageRight = imageLeft + imageBounds.width() * values[0];
        imageBottom = imageTop + imageBounds.height() * values[4];
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a drawable there are no bounds or image to move, so the event goes straight to
        // the superclass.
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        float dx;
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:

                startPoint.set(event.getX(), event.getY());
                // The view is still FIT_CENTER here, so getImageMatrix holds the fitted placement.
                // currentMatrix starts as identity, and preConcat makes it equal to that
                // placement.
                if (firstTouch) {
                    initialMatrix.set(getImageMatrix());
                    currentMatrix.preConcat(getImageMatrix());
                    firstTouch = false;

                    initialMatrix.getValues(initialValues);

                }
                // Each touch starts in mode 0. A drag or pinch begins only after movement or
                // finger spacing passes 10 pixels.
                startMatrix.set(currentMatrix);
                touchMode = 0;

                // Edges are read from the new snapshot, so the drag clamping below is measured
                // from where this touch began.
                imageBounds = getDrawable().getBounds();
                updateImageEdges();

                // tell the parent, that this view will control the touch event.
                if (isZoomedIn) {
                    // if image is zoomed in, tell parent do not intercept the event
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;

            case MotionEvent.ACTION_UP:
                if (ignoreNextUp) {
                    ignoreNextUp = false;
                    return true;
                }
            // A normal up falls through to here, so the last finger lifting ends a drag or pinch
            // the same way another finger lifting does.
            case MotionEvent.ACTION_POINTER_UP:
                // Ending a drag returns true without passing the up event to the superclass.
                if (touchMode == 1) {
                    touchMode = 0;
                    return true;
                }
                if (touchMode == 2) {
                    touchMode = 0;
                    // A finger still down may drag next, so the drag start follows the pinch
                    // result.
                    if (event.getPointerCount() > 1) {
                        // The lifting pointer is at the action index, and the other of the first
                        // two stays down. For example, index 0 lifting leaves pointer 1.
                        int remaining = event.getActionIndex() == 0 ? 1 : 0;
                        startPoint.set(event.getX(remaining), event.getY(remaining));
                        startMatrix.set(shouldResetToMax ? maxZoomMatrix : currentMatrix);
                        updateImageEdges();
                    }
                    // a zoom gesture ends with two up events, the extra one is ignored
                    ignoreNextUp = true;
                    // tell the parent, we release the control;
                    getParent().requestDisallowInterceptTouchEvent(false);
                    // The reset to the fitted matrix is checked before the maximum, and each flag
                    // is cleared as it is handled.
                    if (shouldResetToInitial) {
                        shouldResetToInitial = false;
                        isZoomedIn = false;
                        animateToMatrix(currentMatrix, initialMatrix);
                    }
                    if (shouldResetToMax) {
                        shouldResetToMax = false;
                        animateToMatrix(currentMatrix, maxZoomMatrix);
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Fingers 10 pixels apart or closer do not start a pinch, which also keeps
                // startDistance from being a tiny divisor.
                startDistance = spacing(event);
                if (startDistance > 10f) {
                    startMatrix.set(currentMatrix);
                    touchMode = 2;
                    midPoint = midPoint(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dy;
                if (touchMode == 0) {
                    dx = event.getX() - startPoint.x;
                    dy = event.getY() - startPoint.y;
                    // Moving more than 10 pixels on either axis turns the touch into a drag. This
                    // event itself does not move the image.
                    if (Math.abs(dx) > 10 || Math.abs(dy) > 10) {
                        touchMode = 1;
                    }
                } else if (touchMode == 1) {
                    // A drag moves the image only while it is zoomed in. Otherwise the event just
                    // goes on to the superclass.
                    if (isZoomedIn) {
                        dx = event.getX() - startPoint.x;
                        dy = event.getY() - startPoint.y;

                        // When the edge trailing the drag is already at the view border, dx is
                        // zeroed and the parent may intercept again. Otherwise the parent is held
                        // off and dx is cut so the edge stops at the border. For example, with
                        // imageLeft at -50 and dx at 80, dx becomes 50 and the left edge lands at
                        // 0.
                        if (dx > 0) {
                            if (imageLeft >= 0) {
                                getParent().requestDisallowInterceptTouchEvent(false);
                                dx = 0;
                            } else {
                                getParent().requestDisallowInterceptTouchEvent(true);
                                // if left edge will cross the screen, only move util reach the edge
                                if (dx + imageLeft > 0) {
                                    dx = -imageLeft;
                                }
                            }
                        } else {
                            // For example, with imageRight at 620, viewWidth at 400 and dx at
                            // -300, dx becomes -220 and the right edge lands at 400.
                            if (imageRight <= viewWidth) {
                                getParent().requestDisallowInterceptTouchEvent(false);
                                dx = 0;
                            } else {
                                getParent().requestDisallowInterceptTouchEvent(true);
                                // if right edge will cross the screen, only move util reach the
                                // edge
                                if (dx + imageRight < viewWidth) {
                                    dx = (float)viewWidth - imageRight;
                                }
                            }
                        }
                        // Vertical clamping follows the same rule but never changes the parent's
                        // interception.
                        if (dy > 0) {
                            if (imageTop > 0) {
                                dy = 0;
                            } else {
                                if (dy + imageTop > 0) {
                                    dy = -imageTop;
                                }
                            }
                        } else {
                            if (imageBottom < viewHeight) {
                                dy = 0;
                            } else {
                                if (dy + imageBottom <viewHeight) {
                                    dy = (float)viewHeight - imageBottom;
                                }
                            }
                        }
                        // Because the snapshot is translated rather than the shown matrix, dx and
                        // dy are totals since the touch began.
                        currentMatrix.set(startMatrix);
                        currentMatrix.postTranslate(dx, dy);
                        setScaleType(ScaleType.MATRIX);
                        setImageMatrix(currentMatrix);
                    }
                } else if (touchMode == 2) {
                    // tell the parent not to intercept the event
                    getParent().requestDisallowInterceptTouchEvent(true);
                    float currentDistance = spacing(event);
                    if (currentDistance > 10.0) {
                        currentMatrix.set(startMatrix);
                        // calculate the scale factor.
                        float factor = currentDistance / startDistance;
                        currentMatrix.postScale(factor, factor, midPoint.x, midPoint.y);
                        float[] currentValues = new float[9];
                        currentMatrix.getValues(currentValues);
                        // Scale is compared with the baseline on each axis. Below 1 on either axis
                        // marks a reset to the fitted matrix on release and stops drags from
                        // panning.
                        if (currentValues[0] / initialValues[0] < 1
                                || currentValues[4] / initialValues[4] < 1) {
                            shouldResetToInitial = true;
                            isZoomedIn = false;
                        } else {
                            shouldResetToInitial = false;
                            isZoomedIn = true;
                        }
                        // Past five times the baseline on either axis, release animates back to
                        // the matrix this pinch started from.
                        if (currentValues[0] / initialValues[0] > 5
                                || currentValues[4] / initialValues[4] > 5) {
                            shouldResetToMax = true;
                            maxZoomMatrix.set(startMatrix);
                        } else {
                            shouldResetToMax = false;
                        }

                    }
                    // This is also applied when the spacing drops to 10 or less, which reshows the
                    // last computed matrix.
                    setScaleType(ScaleType.MATRIX);
                    setImageMatrix(currentMatrix);
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Distance between pointers 0 and 1; any further fingers are ignored. The event must carry at
     * least two pointers.
     */
    private float spacing(MotionEvent event) {
        float x = event.getX(1) - event.getX(0);
        float y = event.getY(1) - event.getY(0);
        return (float)Math.sqrt(x * x + y * y);
    }

    /**
     * A new PointF is returned, and the field is replaced with it on each pinch start.
     */
    private PointF midPoint(MotionEvent event) {
        float x = (event.getX(1) + event.getX(0)) / 2f;
        float y = (event.getY(1) + event.getY(0)) / 2f;
        return new PointF(x, y);
    }

    @Override
    public void computeScroll() {
        // The drawing pass calls computeScroll, and the invalidate below requests another frame
        // for as long as update() returns true.
        super.computeScroll();
        if (zoomAnimator.update()) {
            float[] values = new float[9];
            currentMatrix.getValues(values);
            // Entries 2 and 5 take the tweened translation, and both scale entries take the one
            // tweened scale, so the animated matrix keeps its x and y scale equal.
            values[2] = zoomAnimator.getX();
            values[5] = zoomAnimator.getY();
            values[0] = zoomAnimator.getZ();
            values[4] = zoomAnimator.getZ();
            currentMatrix.setValues(values);
            setImageMatrix(currentMatrix);
            invalidate();
        }
    }

    private void animateToMatrix(Matrix fromMatrix, Matrix toMatrix) {
        if (null == fromMatrix || null == toMatrix) {
            return;
        }
        // Only translation and x scale are read from each matrix. The tween gets the start values
        // and the change needed to reach the end, with 300 as the duration.
        float[] fromValues = new float[9];
        float[] toValues = new float[9];
        fromMatrix.getValues(fromValues);
        toMatrix.getValues(toValues);
        float startLeft = fromValues[2];
        float endLeft = toValues[2];
        float startTop = fromValues[5];
        float endTop = toValues[5];
        float startScale = fromValues[0];
        float endScale = toValues[0];

        zoomAnimator.start(startLeft, startTop, startScale, endLeft - startLeft, endTop - startTop,
                endScale - startScale, 300);
        // The redraw leads to computeScroll, which steps the tween.
        invalidate();
    }
}
