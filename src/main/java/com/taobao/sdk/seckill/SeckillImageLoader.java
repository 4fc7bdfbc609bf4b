/*
 * Pluggable image source for the answer view: loadImage fills an ImageView from a URL, and release
 * frees the loader's resources.
 */
package com.taobao.sdk.seckill;

import android.widget.ImageView;

public interface SeckillImageLoader {
    void loadImage(String url,ImageView imageView);
    void release();
}
