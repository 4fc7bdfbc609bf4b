package com.taobao.browser.utils;

import android.text.TextUtils;

/**
 * Web address helpers shared by the pages that load server-given links.
 */
public final class BrowserCommonUtil {

    private BrowserCommonUtil() {
    }

    /**
     * Makes a server-given link loadable: a scheme-relative link ("//host/path") gets https.
     */
    public static String adaptUrl(String url) {
        if (!TextUtils.isEmpty(url) && url.startsWith("//")) {
            return "https:" + url;
        }
        return url;
    }
}
