package com.taobao.android.detail.protocol.adapter.core;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.protocol.adapter.helper.ImageSize;
import com.taobao.android.trade.protocol.ImageLoadListener;
import com.taobao.android.trade.protocol.ImageOption;

import java.util.List;

/**
 * 宿主应用的图片加载。A null or empty url clears the view.
 */
public interface IImageLoaderAdapter {

    /** the sizes of the picture cached for the url; null when none is */
    List<ImageSize> getImageSizes(String url);

    /** whether the picture of the url is in the memory cache */
    boolean isCached(String url);

    /** the url of the picture at the size asked for; the url itself when it can't be worked out */
    String decideUrl(String url, ImageSize size);

    void loadImage(String url, AliImageView imageView);

    void loadImage(String url, AliImageView imageView, ImageOption option);

    void loadImage(String url, AliImageView imageView, ImageOption option, ImageLoadListener listener);
}
