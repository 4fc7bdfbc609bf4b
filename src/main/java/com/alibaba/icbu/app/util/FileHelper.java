package com.alibaba.icbu.app.util;

import android.webkit.MimeTypeMap;

/**
 * File name helpers for saved pictures.
 */
public class FileHelper {

    /**
     * The extension of the file an address names, e.g. "png" for ".../a.png?x=1"; "jpg" when the
     * address has none, since only pictures are saved this way.
     */
    public static String guessExtension(String url) {
        String ext = url == null ? null : MimeTypeMap.getFileExtensionFromUrl(url);
        return ext == null || ext.length() == 0 ? "jpg" : ext;
    }
}
