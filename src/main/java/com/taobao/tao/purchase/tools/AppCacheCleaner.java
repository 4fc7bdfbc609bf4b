package com.taobao.tao.purchase.tools;

import android.content.Context;

import java.io.File;

/**
 * 清理应用缓存
 */
public class AppCacheCleaner {
    /**
     * 清理应用缓存 data/data/包名/cache
     * @param ctx the context
     */
    public static void deleteCache(Context ctx) {
        // Exceptions are swallowed, so callers learn nothing of a failure; the cache directory
        // itself is deleted too.
        try {
            File dir = ctx.getCacheDir();
            if (dir != null && dir.isDirectory()) {
                deleteDir(dir);
            }
        } catch (Exception e) { }
    }

    /**
     * 删除cache
     */
    public static boolean deleteDir(File dir) {
        // Children go first because File.delete removes only empty directories; the first failing
        // child stops the walk and returns false. A plain file is deleted directly, and null
        // returns false.
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (String aChildren : children) {
                boolean success = deleteDir(new File(dir, aChildren));
                if (!success) {
                    return false;
                }
            }
        }
        return dir != null && dir.delete();
    }
}
