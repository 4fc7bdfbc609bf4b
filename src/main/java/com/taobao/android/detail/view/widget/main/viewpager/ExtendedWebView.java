/*
 * A WebView that adds a check of whether its content can still scroll up or down, worked out from
 * its own vertical scroll offset, range and extent.
 */
package com.taobao.android.detail.view.widget.main.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.pnf.dex2jar2;

/**
 * 可竖向滑动的WebView
 */
public class ExtendedWebView extends WebView {

    public ExtendedWebView(Context context) {
        super(context);
    }

    public ExtendedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean canScrollVertical(int direction) {
        dex2jar2.trace(dex2jar2.isActive() ? 1 : 0);
        boolean canScrollVertical = false;

        int offset = computeVerticalScrollOffset();
        // Scrollable distance; zero means the content fits, so neither direction can scroll.
        int range = computeVerticalScrollRange() - computeVerticalScrollExtent();
        if (range == 0) return false;
        if (direction < 0) {
            canScrollVertical = offset > 0;
        } else {
            // A direction of zero or more means down, allowed while offset is below range minus
            // one, so range 500 with offset 499 gives false.
            canScrollVertical = offset < range - 1;
        }
        return canScrollVertical;
    }

}
