/*
 * Pool contract: obtain a bitmap by size and config, offer a drawable to it, and trim by level.
 */
package com.taobao.phenix.bitmap;

import android.graphics.Bitmap;

import com.taobao.phenix.cache.memory.ChainBitmapDrawable;

/**
 * Bitmap池
 */
public interface BitmapPool {

    Bitmap obtain(int width, int height, Bitmap.Config bitmapConfig);

    boolean offer(ChainBitmapDrawable drawableProducer);

    void trim(int level);
}
