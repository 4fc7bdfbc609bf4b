/*
 * Holds the source and destination rectangles, both starting empty, that GrassLandView hands to
 * ClipDrawable.
 */
package com.taobao.cun.bundle.home.ui;

import android.graphics.Rect;

public class BottomLoadMoreData {
    public Rect sourceRect;
    public Rect destRect;

    public BottomLoadMoreData() {
        this.sourceRect = new Rect();
        this.destRect = new Rect();
    }
}
