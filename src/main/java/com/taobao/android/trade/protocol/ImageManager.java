package com.taobao.android.trade.protocol;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.tao.purchase.inject.Definition;

/**
 * Loads images into the trade screens' image views; a bundle joins its provider through
 * InjectEngine, and the screens reach it through a Lazy field.
 */
public interface ImageManager extends Definition {

    void loadImage(String url, AliImageView imageView);

    void loadImage(String url, AliImageView imageView, ImageOption option, ImageLoadListener listener);

    void loadImageWithOption(String url, AliImageView imageView, ImageOption option);

    void display(String url, AliImageView imageView, ImageOption option);
}
