package com.taobao.tao.sku.widget.multitouch;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Taps, double taps and scrolls of the SKU picture popup; the platform's detector does the work
 * (a listener that also handles double taps, as SimpleOnGestureListener does, gets them too), and
 * a SimpleOnGestureListener also hears when the last finger leaves (onUp).
 */
public class GestureDetector extends android.view.GestureDetector {

    public static class SimpleOnGestureListener extends android.view.GestureDetector.SimpleOnGestureListener {

        /** The last finger left the screen. */
        public boolean onUp(MotionEvent e) {
            return false;
        }
    }

    private final OnGestureListener listener;

    public GestureDetector(Context context, OnGestureListener listener) {
        super(context, listener);
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP && listener instanceof SimpleOnGestureListener) {
            handled |= ((SimpleOnGestureListener) listener).onUp(event);
        }
        return handled;
    }
}
