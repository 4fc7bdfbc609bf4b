package com.taobao.cun.ui.materialtheme.compat;

/**
 * The insets, in pixels, that an immersive mode leaves under the system bars: top is the part of
 * the content under the status bar, bottom the part under the navigation bar.
 */
public class RectCompat {
    public int left;
    public int top;
    public int right;
    public int bottom;

    public RectCompat() {
    }

    public RectCompat(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
