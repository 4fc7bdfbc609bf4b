package com.taobao.phenix.bitmap;

import android.graphics.Bitmap;

/**
 * Receives each bitmap with its source URL; the returned bitmap replaces it.
 */
public interface BitmapProcessInspector {
    /**
     * 实现该接口可以对生成的位图进行加工<br/>
     * @param url 产生该位图的图像URL
     * @param bitmap 待处理的位图
     * @return 处理后的位图
     */
    Bitmap process(String url, Bitmap bitmap);
}
