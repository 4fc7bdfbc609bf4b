package com.taobao.tao.imagepool;

import android.graphics.Bitmap;

/**
 * Turns a loaded bitmap into the one that is shown, e.g. with rounded corners.
 */
public interface BitmapConvertor {
    Bitmap convertTo(Bitmap bitmap);
}
