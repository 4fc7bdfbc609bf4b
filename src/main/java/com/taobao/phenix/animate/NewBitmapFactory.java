package com.taobao.phenix.animate;

import android.graphics.Bitmap;

/**
 * 自定义创建位图的工厂类<br/>
 */
public interface NewBitmapFactory {
    /**
     * 创建目标图像
     * @param width - width of the desired bitmap
     * @param height - height of the desired bitmap
     * @param config - the desired bitmap config
     * @return the newly created bitmap
     */
    Bitmap createBitmap(int width, int height, final Bitmap.Config config);
}
