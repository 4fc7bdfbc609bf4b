package com.taobao.android.detail.kit.utils;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;
import com.taobao.android.detail.protocol.adapter.core.IImageLoaderAdapter;
import com.taobao.android.detail.protocol.adapter.helper.ImageSize;
import com.taobao.android.trade.protocol.ImageLoadListener;
import com.taobao.android.trade.protocol.ImageOption;

/**
 * 详情页的图片加载入口：把图片交给宿主登记的图片适配器，给了尺寸时先按尺寸取图片地址。
 * Nothing is loaded while no adapter is registered.
 */
public class ImageLoaderCenter {

    private static ImageLoaderCenter instance;

    private final Context context;

    private ImageLoaderCenter(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public static synchronized ImageLoaderCenter getLoader(Context context) {
        if (instance == null) {
            instance = new ImageLoaderCenter(context);
        }
        return instance;
    }

    public void loadImage(AliImageView imageView, String url) {
        loadImage(imageView, url, null, null);
    }

    public void loadImage(AliImageView imageView, String url, ImageSize size) {
        loadImage(imageView, url, size, null);
    }

    /**
     * A size with both sides positive picks the url of that size; autoWidth keeps the height and
     * lets the width follow the picture, autoFit lets both follow the view.
     */
    public void loadImage(AliImageView imageView, String url, ImageSize size, ImageLoadListener listener) {
        loadImage(imageView, url, size, listener, null);
    }

    /** As above, with the caller's option (placeholder and failure pictures); the size's flags go into it. */
    public void loadImage(AliImageView imageView, String url, ImageSize size, ImageLoadListener listener, ImageOption givenOption) {
        IImageLoaderAdapter adapter = DetailAdapterManager.getImageLoaderAdapter();
        if (adapter == null || imageView == null) {
            return;
        }
        String finalUrl = url;
        ImageOption option = givenOption;
        if (size != null) {
            if (!TextUtils.isEmpty(url) && size.width > 0 && size.height > 0) {
                finalUrl = adapter.decideUrl(url, size);
            }
            if (option == null) {
                option = new ImageOption.ImageOptionBuilder().build();
            }
            option.autoWidth = size.autoWidth;
            option.autoHeight = size.autoFit;
        }
        adapter.loadImage(finalUrl, imageView, option, listener);
    }
}
