/*
 * Reads a map value as a String, returning null for a null or empty map, an empty key, a missing
 * key or a non-String value.
 */
package com.taobao.android.detail.kit.utils;

import android.text.TextUtils;

import java.util.Map;

public class MiscUtils {

    public static String getStringValue(Map<?, ?> hashMap, String key) {
        if (hashMap == null || hashMap.isEmpty() || TextUtils.isEmpty(key)) {
            return null;
        }
        Object value = hashMap.get(key);
        if (value != null && value instanceof String) {
            return (String) value;
        }
        return null;
    }
}
