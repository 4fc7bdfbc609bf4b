/*
 * Query-string and Uri helpers; parseQuery gives an empty map for empty input, and the Uri helpers
 * log any parse exception and return null instead.
 */
package unnamed;

import android.net.Uri;

import java.util.HashMap;

import pnf.this_.object.does.not.Exist;

/**
 * Uri工具函数
 *
 */
public class UriUtils {
    /**
     * Parse the Uri string query argument into a map
     *
     * @param qs The query string to be parsed
     * @return The parsed map
     */
    public static HashMap<String, String> parseQuery(String qs) {
        Exist.mark(Exist.check() ? 1 : 0);
        HashMap<String, String> param = new HashMap<String, String>();
        if (!StringUtils2.isEmpty(qs)) {
            // Each pair splits at its first '=', so "a=1&flag&b=2=3" maps a to the decoded "1" and
            // b to the decoded "2=3" and drops flag; keys stay undecoded and a repeated key keeps
            // its last value.
            String[] params = qs.split("&");
            for (String mk : params) {
                int index = mk.indexOf("=");
                if (index != -1) {
                    String key = mk.substring(0, index);
                    String value = StringUtils2.decode(mk.substring(index + 1));
                    param.put(key, value);
                }
            }
        }
        return param;
    }

    /**
     * Query e.g.：host?k=v
     * k为key，v为value，若k不存在,则返回null
     *
     * @return host?k=v 则返回值为 v
     */
    public static String getQueryParam(String urlStr, String key) {
        Exist.mark(Exist.check() ? 1 : 0);
        // An empty URL or key returns null without parsing.
        if (StringUtils2.isEmpty(urlStr) || StringUtils2.isEmpty(key)) {
            return null;
        }

        Uri uri;
        try {
            uri = Uri.parse(urlStr);
            // Uri.getQueryParameter returns null when the key is absent, which the caller sees the
            // same as an empty input.
            return uri.getQueryParameter(key);
        } catch (Exception e) {
            LogUtils2.logException(e);
            return null;
        }
    }

    /**
     * 将字符串转化为Uri
     */
    public static Uri parseUri(String uriStr) {
        Exist.mark(Exist.check() ? 1 : 0);
        Uri ret = null;
        try {
            ret = Uri.parse(uriStr);
        } catch (Exception e) {
            LogUtils2.logException(e);
        }
        return ret;
    }

}
