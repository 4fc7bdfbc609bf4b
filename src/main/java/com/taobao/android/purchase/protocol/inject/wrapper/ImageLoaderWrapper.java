/*
 * Lazily created singleton that forwards image requests to an injected, lazily resolved image
 * manager. Its constructor runs injection, so imageManager is filled before any load. Both loads
 * do nothing when the manager resolves to null. Both cast the target to AliImageView, so callers
 * must pass that view type.
 */
package com.taobao.android.purchase.protocol.inject.wrapper;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.imagecompat.AliImageView;
import com.pnf.dex2jar0;
import com.taobao.android.trade.protocol.ImageManager;
import com.taobao.android.trade.protocol.ImageOption;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.InjectEngine;
import com.taobao.tao.purchase.inject.Lazy;

public class ImageLoaderWrapper {

    @ExternalInject
    public Lazy<ImageManager> imageManager;

    private ImageLoaderWrapper() {
        // The static entry points never set imageManager themselves, so injection has to happen
        // here.
        InjectEngine.inject(this);
    }

    private static ImageLoaderWrapper getInstance() {
        return ImageLoaderHolder.instance;
    }

    public static void loadImage(String url, int defaultResId, int errorResId, ImageView imageView) {
        getInstance().loadImageWithOptions(url, defaultResId, errorResId, imageView);
    }

    public static void loadImage(String url, ImageView imageView) {
        ImageManager manager = getInstance().imageManager.get();
        if (manager != null) {
            manager.loadImage(url, (AliImageView) imageView);
        }
    }

    private void loadImageWithOptions(String url, int defaultResId, int errorResId, ImageView imageView) {
        dex2jar0.mark(dex2jar0.isEnabled() ? 1 : 0);
        if (imageManager.get() != null) {
            ImageOption imageOption = new ImageOption.ImageOptionBuilder()
                    .setFlags(24)
                    .setDefaultResId(defaultResId)
                    .setErrorResId(errorResId)
                    .build();
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            if (null != layoutParams) {
                // A view with wrap-content width and a positive fixed height, such as width
                // WRAP_CONTENT and height 120 px, gets autoWidth, and the reverse case gets
                // autoHeight. When both sides are wrap-content or both are fixed, neither flag is
                // set.
                if (layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT && layoutParams.height > 0) {
                    imageOption.autoWidth = true;
                } else if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT && layoutParams.width > 0) {
                    imageOption.autoHeight = true;
                }
            }
            imageManager.get().loadImageWithOption(url, (AliImageView) imageView, imageOption);
        }
    }

    /**
     * Initialization-on-demand holder: the JVM builds the instance once, with thread-safe
     * initialization, the first time getInstance touches this class.
     */
    static class ImageLoaderHolder {
        private static final ImageLoaderWrapper instance = new ImageLoaderWrapper();
    }
}
