// Stand-in for the image library's URL strategy: picks the sized copy of an image for a view.
// The stand-in loads local images only, which come in one size, so the URL stays as given.
package com.taobao.tao.util;

import com.taobao.tao.image.ImageStrategyConfig;

public class ImageStrategyDecider {

    public static String decideUrl(String url, int width, int height, ImageStrategyConfig config) {
        return url;
    }
}
