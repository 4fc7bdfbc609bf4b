/*
 * Slides its content vertically by driving scrollY from a Scroller. slideIn and slideOut only
 * start the scroller. computeScroll, which the framework calls during drawing, then steps the
 * position and asks for another frame until the scroller finishes. Child drawing caches are
 * switched on when the scroller is created and switched off once computeScroll finds no scroll
 * running.
 */
package com.taobao.android.trade.cart.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import pnf.this_.object.does.not.Exist;

public class CartScrollRelativeLayout extends RelativeLayout {
    private Scroller scroller;

    public CartScrollRelativeLayout(Context context) {
        super(context);
        initScroller();
    }

    public CartScrollRelativeLayout(Context context,
            AttributeSet attrs) {
        super(context, attrs);
        initScroller();
    }

    public CartScrollRelativeLayout(Context context,
            AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initScroller();
    }

    private void initScroller() {
        Exist.mark(Exist.check() ? 1 : 0);
        this.scroller = new Scroller(getContext());
        enableChildDrawingCache();
    }

    @Override
    public void scrollTo(int x, int y) {
        Exist.mark(Exist.check() ? 1 : 0);
        // postInvalidate requests a redraw even when this is called off the UI thread.
        super.scrollTo(x, y);
        postInvalidate();
    }

    @Override
    public void computeScroll() {
        Exist.mark(Exist.check() ? 1 : 0);
        // The position advances only while computeScrollOffset is true. When no scroll is active,
        // every call disables the child caches again.
        if ((this.scroller != null) && (!this.scroller.isFinished())
                && (this.scroller.computeScrollOffset())) {
            int i = getScrollX();
            int j = getScrollY();
            int k = this.scroller.getCurrX();
            int m = this.scroller.getCurrY();
            if ((i != k) || (j != m))
                scrollTo(k, m);
            // This invalidate requests the next frame, which calls computeScroll again to continue
            // the animation.
            invalidate();
            return;
        }
        disableChildDrawingCache();
    }

    /**
     * Starts scrollY at minus the current height, which places the content one full height below,
     * and moves it by distance. When distance equals the height (for example 300), scrollY goes
     * from -300 to 0, so the content rises into place. scrollX stays as it is.
     */
    public void slideIn(int distance, int duration) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (this.scroller != null) {
            this.scroller.startScroll(getScrollX(), -getHeight(),
                    0, distance, duration);
            invalidate();
        }
    }

    /**
     * Moves scrollY from 0 to -distance, so the content sinks by distance pixels over duration
     * milliseconds.
     */
    public void slideOut(int distance, int duration) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (this.scroller != null) {
            this.scroller.startScroll(getScrollX(), 0, 0,
                    -distance, duration);
            invalidate();
        }
    }

    private void enableChildDrawingCache() {
        Exist.mark(Exist.check() ? 1 : 0);
        int i = getChildCount();
        for (int j = 0; j < i; j++)
            getChildAt(j).setDrawingCacheEnabled(true);
    }

    private void disableChildDrawingCache() {
        Exist.mark(Exist.check() ? 1 : 0);
        int i = getChildCount();
        for (int j = 0; j < i; j++)
            getChildAt(j).setDrawingCacheEnabled(false);
    }
}
