/*
 * Holds plain mutable fields. The no-argument form leaves both sizes 0 and all three flags false.
 */
package com.taobao.android.detail.protocol.adapter.helper;

/**
 * 图片的目标尺寸（像素）。autoFit: 按控件尺寸取图；autoWidth: 高度固定、宽度随图；fixedHeight: 按
 * height 取图。
 */
public class ImageSize {
    public int width;
    public int height;
    public boolean autoFit;
    public boolean autoWidth;
    public boolean fixedHeight;

    public ImageSize() {
    }

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
