/*
 * Static helpers for parsing, reading, editing and comparing URLs. They use android.net.Uri where
 * structure matters and plain string scanning elsewhere. Parse failures are logged, and the method
 * returns null or its input unchanged. defaultScheme is used only by normalizeUrl to complete
 * protocol-relative URLs.
 */
package com.taobao.cun.util;

import android.net.Uri;

import java.util.HashMap;

public class UrlHelper {
    private static String defaultScheme = "http";
    
    /**
     * Splits on '&' and then on the first '=', and only values are decoded. Pieces without '=' are
     * skipped, and for repeated keys the last one wins. For example, "a=1&b=x%3Dy&c" gives {a=1,
     * b=x=y}.
     */
    public static HashMap<String, String> parseQuery(String query) {
        HashMap<String, String> map = new HashMap<String, String>();
        if (!StringUtil.isEmpty(query)) {
            String[] params = query.split("&");
            for (String param : params) {
                int index = param.indexOf("=");
                if (index != -1) {
                    String key = param.substring(0, index);
                    String value = param.substring(index + 1);
                    map.put(key, StringUtil.urlDecode(value));
                }
            }
        }
        return map;
    }
    
    public static String getQueryParam(String url, String param) {
        if (StringUtil.isEmpty(url) || StringUtil.isEmpty(param)) {
            return null;
        }
        
        String result = null;
        try {
            // Returns null when the parameter is absent.
            result = Uri.parse(url).getQueryParameter(param);
        } catch (Exception e) {
            Logger.logException(e);
        }
        return result;
    }
    
    public static Uri parseUri(String url) {
        Uri uri = null;
        try {
            uri = Uri.parse(url);
        } catch (Exception e) {
            Logger.logException(e);
        }
        return uri;
    }
    
    public static String appendQueryParam(String url, String key, String value) {
        if (StringUtil.isEmpty(url) || StringUtil.isEmpty(key) || StringUtil.isEmpty(value)) {
            return url;
        }
        
        try {
            Uri uri = Uri.parse(url);
            String append = "";
            if (StringUtil.isEmpty(uri.getQuery())) {
                if (url.indexOf("?") < 0) {
                    append = "?";
                }
            } else if (!url.endsWith("&")) {
                append = "&";
            }
            url = new StringBuilder(url).append(append).append(key).append("=").append(StringUtil.urlEncode(value)).toString();
        } catch (Exception e) {
            Logger.logException(e);
        }
        return url;
    }
    
    public static String removeQueryParam(String url, String name) {
        if (StringUtil.isEmpty(url) || StringUtil.isEmpty(name)) {
            return url;
        }
        
        // index > 0 is required, so a match at position 0 is never removed.
        int index = url.indexOf(name + "=");
        // Only a match right after '?' or '&' is the named parameter, not the tail of another's name.
        while (index > 0 && url.charAt(index - 1) != '?' && url.charAt(index - 1) != '&') {
            index = url.indexOf(name + "=", index + 1);
        }
        // A middle parameter is cut through its trailing '&'. A last parameter is cut along with
        // the separator before it. For example, removing a from "h?a=1&b=2" gives "h?b=2", and
        // removing b gives "h?a=1".
        if (index > 0) {
            int endIndex = url.indexOf("&", index);
            if (endIndex <= 0) {
                endIndex = url.length();
                index--;
            } else {
                endIndex++;
            }
            if (index < 0 || endIndex < index || url.length() < endIndex) {
                return url;
            }
            url = url.substring(0, index) + url.substring(endIndex);
        }
        return url;
    }
    
    public static boolean matchesUri(Uri destUri, Uri uri) {
        boolean ret = false;
        if (destUri == uri) {
            ret = true;
        } else if (destUri != null && uri != null) {
            if (!StringUtil.equalsSafe(destUri.getHost(), uri.getHost())) {
                return false;
            }
            String path = destUri.getPath();
            if ("/*".equals(path)) {
                return true;
            }
            if (StringUtil.isEmpty(path)) {
                path = "/";
            }
            String comparePath = uri.getPath();
            if (StringUtil.isEmpty(comparePath)) {
                comparePath = "/";
            }
            ret = path.equals(comparePath);
        }
        return ret;
    }
    
    public static String normalizeUrl(String url) {
        if (StringUtil.isEmpty(url)) {
            url = "";
        } else {
            if (url.startsWith("//")) {
                url = defaultScheme + ":" + url;
            }
        }
        
        return url;
    }
}
