package com.taobao.tao.imagepool;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.taobao.tao.imagepool.utility.TBDrawable;

/**
 * One image of the pool: its url, cache policy, the loaded bitmap once there, and how many
 * views hold it (the pool drops only images nobody holds).
 */
public class ImageHandler {
    final String url;
    final int cachePolicy;
    final BitmapCreator creator;
    private volatile Bitmap bitmap;
    private Resources resources;
    int refCount;
    volatile boolean canceled;
    int timeouts;
    private String viewTag;

    ImageHandler(String url, int cachePolicy, BitmapCreator creator) {
        this.url = url;
        this.cachePolicy = cachePolicy;
        this.creator = creator;
    }

    public String getUrl() {
        return url;
    }

    boolean isLoaded() {
        return bitmap != null && !bitmap.isRecycled();
    }

    void setBitmap(Resources res, Bitmap bitmap) {
        this.resources = res;
        this.bitmap = bitmap;
    }

    Bitmap getBitmap() {
        return bitmap;
    }

    /** The image as a drawable, or null while it is not loaded. */
    public Drawable getDrawable() {
        Bitmap b = bitmap;
        return b == null || b.isRecycled() ? null : new TBDrawable(resources, b, this);
    }

    /** The image turned by convertor (e.g. rounded), or null while it is not loaded. */
    public Drawable getDrawable(BitmapConvertor convertor) {
        Bitmap b = bitmap;
        if (b == null || b.isRecycled()) {
            return null;
        }
        Bitmap converted = convertor != null ? convertor.convertTo(b) : b;
        return new TBDrawable(resources, converted != null ? converted : b, this);
    }

    /** Names the group whose views show this image, for the pool's debug lines. */
    public void setViewTag(String tag) {
        this.viewTag = tag;
    }

    @Override
    public String toString() {
        return "ImageHandler[" + viewTag + "," + url + "]";
    }
}
