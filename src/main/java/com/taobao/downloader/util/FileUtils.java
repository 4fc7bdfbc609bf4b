/*
 * Resolves a cache subdirectory, preferring external cache storage and falling back to internal
 * cache, and creates it if missing.
 */
package com.taobao.downloader.util;

import android.content.Context;

import java.io.File;

public class FileUtils {


    public static String getCacheDirectory(Context context, String relativePath) {
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }

        File root = new File(cacheDir, File.separator + "" + File.separator + relativePath);
        if (!root.exists()) {
            root.mkdirs();
        }
        return root.getAbsolutePath();

    }

}
