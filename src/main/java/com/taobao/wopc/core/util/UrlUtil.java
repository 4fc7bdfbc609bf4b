/*
 * Pulls the host and query values out of a page URL for the parameter parsers. Each getter goes
 * through parseUri, which yields null for an empty string or a failed parse.
 */
package com.taobao.wopc.core.util;

import android.net.Uri;
import android.text.TextUtils;

public class UrlUtil {

    /**
     * 拿到host, 必须包含http://的头
     */
    public static String getHost(String url) {

        Uri uri = parseUri(url);
        return (uri == null || TextUtils.isEmpty(uri.getHost())) ? "" : uri.getHost();
    }

    /**
     * 必须包含https://的头或http://
     */
    public static String getSellerNick(String url) {

        Uri uri = parseUri(url);
        String sellerNick = "";
        if (uri != null) {
            try {
                // getQueryParameter throws on opaque URIs such as "mailto:x", so they skip the
                // lookup and fall to the default.
                if (!uri.isOpaque()) {
                    sellerNick = uri.getQueryParameter("seller_nick");
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            // A parsed URL without seller_nick yields "test_seller", but an empty URL yields "".
            if (TextUtils.isEmpty(sellerNick)) {
                sellerNick = "test_seller";
            }
        }

        return sellerNick;
    }

    /**
     * 必须包含https://的头或http://
     */
    public static String getActivityId(String url) {

        Uri uri = parseUri(url);
        String activityId = "";
        if (uri != null) {
            try {
                // When the query has no activityId, getQueryParameter gives null rather than "".
                if (!uri.isOpaque()) {
                    activityId = uri.getQueryParameter("activityId");
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return activityId;
    }

    public static Uri parseUri(String urlString) {

        Uri uri = null;
        if (!TextUtils.isEmpty(urlString)) {
            try {
                uri = Uri.parse(urlString);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return uri;
    }
}
