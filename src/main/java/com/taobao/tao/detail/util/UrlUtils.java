/*
 * Appends one URL-encoded key=value query parameter to a URL, choosing the separator from how the
 * URL ends and whether it already has a query. A null or blank URL gives null, and a blank key or
 * value returns the trimmed URL unchanged.
 */
package com.taobao.tao.detail.util;

import android.text.TextUtils;

import java.net.URLEncoder;

/**
 * URL相关的工具类
 *
 */
public class UrlUtils {
    
    /**
     * 字符串追加
     * @param url 被追加的原始字串
     * @param key 被追加的字段
     * @param value 被追加的字段值
     * @return String 返回追加后的字串
     */
    public static String appendQuery(String url, String key, String value) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        url = url.trim();
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return url;
        }
        key = key.trim();
        value = value.trim();
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url);
        try {
            // Example: "a.htm" gives "a.htm?k=v", "a.htm?x=1" gives "a.htm?x=1&k=v", and "a.htm?"
            // gives "a.htm?k=v".
            sb.append(getSplitStr(url)).append(URLEncoder.encode(key, "UTF-8")).append("=")
                    .append(URLEncoder.encode(value, "UTF-8"));
        } catch (Exception e) {
            return url;
        }
        return sb.toString();
    }

    /*
     * url连接符号获取
     * @param url
     * @return
     */
    private static String getSplitStr(String url) {
        // url is non-empty here because appendQuery trimmed and checked it, so the last index is
        // valid.
        char ch = url.charAt(url.length() - 1);
        if ('?' == ch || '&' == ch) {
            return "";
        }
        if (url.indexOf("?") >= 0) {
            return "&";
        } else {
            return "?";
        }
    }
}
