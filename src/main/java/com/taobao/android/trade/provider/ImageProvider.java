/*
 * Implements ImageManager by configuring an AliImageView and then handing it the URL. The three
 * shorter entry points all pass to the four-argument loadImage with a null option, a null
 * listener, or both. The option is applied before setImageUrl, so the placeholder, error image,
 * size and auto-sizing are in place when loading starts. The success and failure listeners are
 * replaced on every call.
 */
package com.taobao.android.trade.provider;

import android.view.ViewGroup;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.trade.protocol.ImageLoadEvent;
import com.taobao.android.trade.protocol.ImageLoadListener;
import com.taobao.android.trade.protocol.ImageManager;
import com.taobao.android.trade.protocol.ImageOption;
import com.taobao.phenix.intf.event.FailPhenixEvent;
import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.SuccPhenixEvent;
import com.taobao.tao.purchase.inject.Implementation;

/**
 * The trade screens' image loader: shows the image through the image view's own URL loading,
 * with the option's placeholder and error images and sizes, and reports the outcome.
 */
@Implementation(singleton = true)
public class ImageProvider implements ImageManager {

    @Override
    public void loadImage(String url, AliImageView imageView) {
        loadImage(url, imageView, null, null);
    }

    @Override
    public void loadImageWithOption(String url, AliImageView imageView, ImageOption option) {
        loadImage(url, imageView, option, null);
    }

    @Override
    public void display(String url, AliImageView imageView, ImageOption option) {
        loadImage(url, imageView, option, null);
    }

    @Override
    public void loadImage(final String url, AliImageView imageView, ImageOption option, final ImageLoadListener listener) {
        // A null view makes every call a no-op, and no listener is told.
        if (imageView == null) {
            return;
        }
        if (option != null) {
            // placeholderId wins over defaultResId. With placeholderId 0 and defaultResId 5,
            // resource 5 is used. When both are 0, the view's current placeholder is left as it
            // is.
            int placeholder = option.placeholderId != 0 ? option.placeholderId : option.defaultResId;
            if (placeholder != 0) {
                imageView.setPlaceHoldImageResId(placeholder);
            }
            if (option.errorResId != 0) {
                imageView.setErrorImageResId(option.errorResId);
            }
            // The size is applied only when both sides are positive, and only if the view already
            // has layout params.
            if (option.width > 0 && option.height > 0) {
                ViewGroup.LayoutParams params = imageView.getLayoutParams();
                if (params != null) {
                    params.width = option.width;
                    params.height = option.height;
                    imageView.setLayoutParams(params);
                }
            }
            // This is set on every call that has an option, so an option without auto-sizing turns
            // skipping back off on a reused view.
            imageView.setSkipAutoSize(option.autoWidth || option.autoHeight);
            if (option.autoWidth || option.autoHeight) {
                imageView.setAdjustViewBounds(true);
            }
        }
        if (listener != null) {
            imageView.succListener(new IPhenixListener<SuccPhenixEvent>() {
                @Override
                public boolean onHappen(SuccPhenixEvent event) {
                    listener.onSuccess(new ImageLoadEvent(url, event.getDrawable()));
                    return true;
                }
            });
            imageView.failListener(new IPhenixListener<FailPhenixEvent>() {
                @Override
                public boolean onHappen(FailPhenixEvent event) {
                    // A failure reports the URL with a null drawable.
                    listener.onFailure(new ImageLoadEvent(url, null));
                    return true;
                }
            });
        } else {
            // Clearing both listeners stops a reused view from reporting to an earlier caller's
            // listener.
            imageView.succListener(null);
            imageView.failListener(null);
        }
        // The URL is set last, so every setting above applies to this load.
        imageView.setImageUrl(url);
    }
}
