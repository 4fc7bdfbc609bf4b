package com.taobao.android.detail.protocol.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.taobao.cun.bundle.basic.BundlePlatform;

/**
 * 详情页跳转：把链接交给应用的路由。A null context or an empty url is ignored; a bundle's
 * extras become query parameters of the url.
 */
public class NavUtils {

    public static void navigateTo(Context context, String url) {
        navigateWithBundle(context, url, null);
    }

    public static void navigate(Context context, String url) {
        navigateWithBundle(context, url, null);
    }

    public static void navigateWithBundle(Context context, String url, Bundle bundle) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        if (bundle != null && !bundle.isEmpty()) {
            // The router takes no extras, so each one goes along as a query parameter.
            Uri.Builder builder = Uri.parse(url).buildUpon();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value != null) {
                    builder.appendQueryParameter(key, String.valueOf(value));
                }
            }
            url = builder.build().toString();
        }
        BundlePlatform.route(context, url);
    }
}
