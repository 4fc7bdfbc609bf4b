package com.taobao.android.trade.protocol;

import android.graphics.drawable.Drawable;

/**
 * What a finished image load reports: the address asked for and, on success, the image.
 */
public class ImageLoadEvent {

    public String url;

    public Drawable drawable;

    /** on success, whether the image came from the memory cache at once */
    public boolean immediate;

    public ImageLoadEvent(String url, Drawable drawable) {
        this.url = url;
        this.drawable = drawable;
    }
}
