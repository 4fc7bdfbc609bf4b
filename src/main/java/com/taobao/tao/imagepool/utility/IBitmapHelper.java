package com.taobao.tao.imagepool.utility;

import android.graphics.Bitmap;

/**
 * Decodes an image format that the platform may not: registered with BitmapHelperFactory.
 */
public interface IBitmapHelper {
    Bitmap Bytes2Bimap(byte[] data, String url);

    boolean isSupport(byte[] data, String url);
}
