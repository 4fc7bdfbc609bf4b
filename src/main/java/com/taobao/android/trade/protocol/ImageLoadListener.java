package com.taobao.android.trade.protocol;

/**
 * Told when an image that an {@link ImageManager} loads has been shown or has failed.
 */
public interface ImageLoadListener {

    void onSuccess(ImageLoadEvent event);

    void onFailure(ImageLoadEvent event);
}
