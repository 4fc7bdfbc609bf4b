/*
 * Builds the image loading config named order with business id 20; the no-argument form turns
 * sharpening on.
 */
package com.taobao.order.helper;

import com.taobao.tao.image.ImageStrategyConfig;

/**
 * The picture loading settings of the order pages.
 */
public class ImageViewHelper {

    private static final int BIZ_ID = 20;

    public static ImageStrategyConfig getImageStrategyConfig() {
        return getImageStrategyConfig(true);
    }

    public static ImageStrategyConfig getImageStrategyConfig(boolean sharpen) {
        return ImageStrategyConfig.newBuilderWithName("order", BIZ_ID).enableSharpen(sharpen).build();
    }
}
