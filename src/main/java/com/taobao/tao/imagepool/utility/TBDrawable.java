package com.taobao.tao.imagepool.utility;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.taobao.tao.imagepool.ImageHandler;

/**
 * An image of the pool as a drawable; it knows its handler, so a view that drops it can hand it
 * back to the pool.
 */
public class TBDrawable extends BitmapDrawable {
    private final ImageHandler mHandler;

    public TBDrawable(Resources res, Bitmap bitmap, ImageHandler handler) {
        super(res, bitmap);
        this.mHandler = handler;
    }

    public ImageHandler getImageHandler() {
        return mHandler;
    }
}
