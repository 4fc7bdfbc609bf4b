package com.cyrarex.kakalib.util;

import android.text.TextUtils;

/**
 * Asks the picture CDN for a square size of a picture: the type is the edge in tens of pixels
 * (13 gives "_130x130.jpg"). A link that already names a size is kept.
 */
public class TbCdn {

    public static String appendingCdnType(String url, int type) {
        if (TextUtils.isEmpty(url) || type <= 0 || url.matches(".*_\\d+x\\d+\\.jpg$")) {
            return url;
        }
        int edge = type * 10;
        return url + "_" + edge + "x" + edge + ".jpg";
    }
}
