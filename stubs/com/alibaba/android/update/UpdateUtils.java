/*
 * Stand-in for the update SDK's UpdateUtils (outside SDK, not available): where downloaded
 * packages are kept, and their clean-up.
 */
package com.alibaba.android.update;

import android.content.Context;

import java.io.File;

public class UpdateUtils {

    static final String KEY_STORE_DIR = "update_preference_store_dir";

    /** The folder the app gave for packages (UpdateManager/Update4MTL a(context, path)), made if missing. */
    public static String b(Context context) {
        String dir = UpdatePreference.a(context).a().getString(KEY_STORE_DIR, null);
        File file = dir != null ? new File(dir) : new File(context.getFilesDir(), "update");
        file.mkdirs();
        return file.getAbsolutePath();
    }

    /** Whether url names a package that can be downloaded (http or https). */
    public static boolean b(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    /** Deletes the packages and partial downloads left in the package folder. */
    public static void d(Context context) {
        File[] files = new File(b(context)).listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isFile()) {
                    f.delete();
                }
            }
        }
    }

    static void setStoreDir(Context context, String path) {
        UpdatePreference.a(context).a().edit().putString(KEY_STORE_DIR, path).apply();
    }
}
