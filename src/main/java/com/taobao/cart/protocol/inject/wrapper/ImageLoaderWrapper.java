/*
 * Routes image loading to an injected ImageManager through a lazily built singleton; the static
 * loadImage overloads are the only entry points.
 */
package com.taobao.cart.protocol.inject.wrapper;

import android.widget.ImageView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.trade.protocol.ImageLoadListener;
import com.taobao.android.trade.protocol.ImageManager;
import com.taobao.android.trade.protocol.ImageOption;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.InjectEngine;
import com.taobao.tao.purchase.inject.Lazy;

public class ImageLoaderWrapper {

    /**
     * Injection runs once, when the holder class first creates the instance, and fills
     * imageManager before any load.
     */
    private ImageLoaderWrapper() {
        InjectEngine.inject(this);
    }

    private static ImageLoaderWrapper getInstance() {
        return ImageLoaderHolder.instance;
    }

    @ExternalInject
    public Lazy<ImageManager> imageManager;

    public static void loadImage(String imageUrl, ImageView imageView) {
        // The view is cast to AliImageView, so passing any other ImageView throws
        // ClassCastException.
        getInstance().imageManager.get().loadImage(imageUrl, (AliImageView) imageView);
    }

    public static void loadImage(String imageUrl, ImageView imageView, ImageOption option, ImageLoadListener listener) {
        getInstance().imageManager.get().loadImage(imageUrl, (AliImageView) imageView, option, listener);
    }

    static class ImageLoaderHolder {
        private static final ImageLoaderWrapper instance = new ImageLoaderWrapper();
    }
}
