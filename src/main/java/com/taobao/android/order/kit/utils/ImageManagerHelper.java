/*
 * Singleton that passes image loads to an injected ImageManager, with options built on each call.
 * The nested holder class creates the instance on the first getInstance, and the constructor runs
 * InjectEngine.inject to fill imageManager. The shorter display overloads pass a placeholder of 0
 * and a width and height of 0.
 */
package com.taobao.android.order.kit.utils;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.trade.protocol.ImageManager;
import com.taobao.android.trade.protocol.ImageOption;
import com.taobao.order.utils.OrderProfiler;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.InjectEngine;
import com.taobao.tao.purchase.inject.Lazy;

public class ImageManagerHelper {

    private ImageManagerHelper(){
        InjectEngine.inject(this);
    }

    static class SingletonHolder {
        private static ImageManagerHelper instance = new ImageManagerHelper();
    }

    public static ImageManagerHelper getInstance() {
        return SingletonHolder.instance;
    }

    @ExternalInject
    public Lazy<ImageManager> imageManager;

    public void display(String url, AliImageView imageView, boolean circleCrop){
        display(url, imageView, circleCrop, 0);
    }

    public void display(String url, AliImageView imageView, boolean circleCrop, int placeholderId) {
        display(url, imageView, 0, 0, circleCrop, placeholderId);
    }

    public void display(String url, AliImageView imageView, int width, int height, boolean circleCrop, int placeholderId) {
        // With no manager injected, display loads nothing and reports nothing.
        if(imageManager == null || imageManager.get() == null){
            return;
        }

        ImageOption.ImageOptionBuilder option = new ImageOption.ImageOptionBuilder();
        option.setCircleCrop(circleCrop);
        // The value from OrderProfiler.getPackageId is passed on as the option's package id; -1
        // leaves it unset.
        int defaultPlaceholderResId = OrderProfiler.getPackageId(null);
        if(defaultPlaceholderResId != -1) {
            option.setPackageId(defaultPlaceholderResId);
        }
        ImageOption opt = new ImageOption(option);
        // Placeholder and size are set on the built ImageOption, not through the builder.
        opt.placeholderId = placeholderId;
        opt.width = width;
        opt.height = height;

        imageManager.get().display(url, imageView, opt);
    }
}
