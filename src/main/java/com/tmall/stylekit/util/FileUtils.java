/*
 * Both readers hand their stream to read, which drains it in 4096-byte chunks into memory, decodes
 * it as UTF-8 and closes it. Every IOException, including a missing asset or file, is logged and
 * turned into null, as is a null argument.
 */
package com.tmall.stylekit.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a style file as UTF-8 text, from the app's assets or from a path; null when it can't.
 */
public class FileUtils {

    public static String readAssetsFile(Context context, String fileName) {
        if (context == null || fileName == null) {
            return null;
        }
        try {
            return read(context.getAssets().open(fileName));
        } catch (IOException e) {
            LogUtils.printStackTrace(e);
            return null;
        }
    }

    public static String readExternalFile(String path) {
        if (path == null) {
            return null;
        }
        try {
            return read(new FileInputStream(path));
        } catch (IOException e) {
            LogUtils.printStackTrace(e);
            return null;
        }
    }

    private static String read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            // The stream's read returns -1 at the end, which stops the loop; a 10000-byte file
            // arrives as 4096, 4096 and 1808 bytes.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
