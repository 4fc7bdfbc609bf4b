package com.taobao.tao.imagepool.utility;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The registered decoders of extra image formats (the app registers its WebP decoder at start).
 */
public class BitmapHelperFactory {
    private static final CopyOnWriteArrayList<IBitmapHelper> sHelpers = new CopyOnWriteArrayList<IBitmapHelper>();

    public static void registerHelper(IBitmapHelper helper) {
        if (helper != null && !sHelpers.contains(helper)) {
            sHelpers.add(helper);
        }
    }

    /** True when a registered decoder takes this image (its data, or its url alone). */
    public static boolean isSupport(byte[] data, String url) {
        for (IBitmapHelper helper : sHelpers) {
            if (helper.isSupport(data, url)) {
                return true;
            }
        }
        return false;
    }
}
