/*
 * Opens a URL through the object returned by ajx.e(), silently ignoring a null context or an empty
 * URL.
 */
package com.taobao.tao.detail.util;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import unnamed.ajx;

public class NavUtils {
    public static void navigateTo(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        // Makes the same call as the Bundle overload, passing a null bundle.
        ajx.e().a(context, url, null);
    }

    public static void navigateTo(Context context, String url, Bundle bundle) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        ajx.e().a(context, url, bundle);
    }
}
