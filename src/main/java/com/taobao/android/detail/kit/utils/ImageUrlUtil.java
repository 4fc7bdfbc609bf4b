package com.taobao.android.detail.kit.utils;

import android.text.TextUtils;

import com.taobao.android.detail.kit.model.main.CachedImageInfo;
import com.taobao.phenix.intf.Phenix;

import unnamed.ImageUrlUtils;

/**
 * Picture addresses of the detail screens: sized for the screen (through ImageUrlUtils), back to
 * the original, and looked up in the image cache.
 */
public class ImageUrlUtil {

    /** the size suffix a sized address carries after the picture's own name, e.g. "a.jpg_310x310q70.jpg" */
    private static final String SIZE_SUFFIX = "(?i)(\\.(jpg|jpeg|png|gif|webp))_[^/]*$";

    /** The address without its size suffix. */
    public static String toOriginalUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        return url.replaceFirst(SIZE_SUFFIX, "$1");
    }

    /** The address sized to a square of size pixels. */
    public static String getSizedUrl(String url, int size) {
        return ImageUrlUtils.sizedUrlSquare(url, size);
    }

    /** The same on a good network: the picture is asked at the full size. */
    public static String getSizedUrlWhenOnline(String url, int size) {
        return ImageUrlUtils.resizeUrl(url, size, size);
    }

    /**
     * The address, and the original picture when the image cache already holds it (it is then
     * shown at once instead of a smaller copy).
     */
    public static CachedImageInfo getCachedImageInfo(String url) {
        CachedImageInfo info = new CachedImageInfo();
        info.url = url;
        String original = toOriginalUrl(url);
        if (!TextUtils.isEmpty(original) && Phenix.instance().fetchMemCache(original) != null) {
            info.isCached = true;
            info.cachedUrl = original;
            info.isOriginal = !original.equals(url);
        }
        return info;
    }
}
