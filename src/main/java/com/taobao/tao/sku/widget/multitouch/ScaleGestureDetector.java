/*
 * Adapts the platform's pinch detector to the picture popup's own listener type. The popup passes
 * each touch event to onTouchEvent, and the platform detector measures the fingers. Its begin,
 * step and end callbacks are forwarded with this wrapper as the detector, so the listener reads
 * getScaleFactor and isInProgress from it.
 */
package com.taobao.tao.sku.widget.multitouch;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Two-finger zoom of the SKU picture popup: the platform's detector measures the pinch, and each
 * step reaches the listener with the pinch's focus point.
 */
public class ScaleGestureDetector {

    public interface OnScaleGestureListener {
        boolean onScale(ScaleGestureDetector detector, float focusX, float focusY);

        boolean onScaleBegin(ScaleGestureDetector detector);

        void onScaleEnd(ScaleGestureDetector detector);
    }

    /**
     * Begin returns true so the platform keeps following the pinch; step returns false, so the
     * platform keeps measuring the factor from the last step that returned true.
     */
    public static class SimpleOnScaleGestureListener implements OnScaleGestureListener {

        @Override
        public boolean onScale(ScaleGestureDetector detector, float focusX, float focusY) {
            return false;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
        }
    }

    private final android.view.ScaleGestureDetector detector;

    public ScaleGestureDetector(Context context, final OnScaleGestureListener listener) {
        // The anonymous callback hands on ScaleGestureDetector.this rather than the platform
        // object d, so listeners only ever see this wrapper.
        detector = new android.view.ScaleGestureDetector(context,
                new android.view.ScaleGestureDetector.OnScaleGestureListener() {
                    @Override
                    public boolean onScale(android.view.ScaleGestureDetector d) {
                        // The focus comes from the platform detector at this step, so a zoom can
                        // be centred under the fingers.
                        return listener.onScale(ScaleGestureDetector.this, d.getFocusX(), d.getFocusY());
                    }

                    @Override
                    public boolean onScaleBegin(android.view.ScaleGestureDetector d) {
                        return listener.onScaleBegin(ScaleGestureDetector.this);
                    }

                    @Override
                    public void onScaleEnd(android.view.ScaleGestureDetector d) {
                        listener.onScaleEnd(ScaleGestureDetector.this);
                    }
                });
    }

    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    /** The change of the pinch's span since the last step, e.g. 1.2 when the fingers spread by a fifth. */
    public float getScaleFactor() {
        return detector.getScaleFactor();
    }

    public boolean isInProgress() {
        return detector.isInProgress();
    }
}
