package com.taobao.tao.purchase.definition;

import android.widget.ImageView;

import com.taobao.tao.purchase.inject.Definition;

/**
 * An image loader that a host may join in for the purchase screens; it returns whether it took
 * the load. Without one, the screens load through SimpleImageLoader.
 */
public interface ImageManager extends Definition {

    boolean loadImage(String url, int errResId, int reqWidth, ImageView imageView);
}
