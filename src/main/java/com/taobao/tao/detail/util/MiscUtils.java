/*
 * Reads a String value from a loosely typed map, returning null for a null or empty map, an empty
 * key, a missing entry or a value of another type.
 */
package com.taobao.tao.detail.util;

import android.text.TextUtils;

import java.util.Map;

public class MiscUtils {

    public static String getString(Map<?, ?> map, String key) {
        String result = null;
        if (map == null || map.isEmpty() || TextUtils.isEmpty(key)) {
            return result;
        }
        Object obj = map.get(key);
        if (obj != null && obj instanceof String) {
            result = (String) obj;
        }
        return result;
    }
}
