/*
 * Handles property paths made of "key:value" pairs joined by semicolons. normalizePath splits a
 * path, sorts its pairs by the integer before each colon and rejoins them, so the same pairs in
 * any order give one string. normalizeKeys applies that to every key of a map. findPropPaths finds
 * the path stored for a SKU id and splits it into its pairs. getPathKey, getPathValue and
 * buildPath take a single pair apart or put one together.
 */
package com.taobao.android.detail.sdk.utils.sku;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.model.node.SkuBaseNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PpathUtils {

    public static Map<String, String> normalizeKeys(Map<String, String> map) {
        Map<String, String> result = new HashMap<String, String>();
        if (!CheckUtils.isEmpty(map)) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                // Keys that normalize to the same string collide here, and the entry met later in
                // the iteration overwrites the earlier one.
                result.put(normalizePath(entry.getKey()), entry.getValue());
            }
        }
        return result;
    }

    public static String normalizePath(String path) {
        // Arrays.asList gives a fixed-size list backed by the split array, which Collections.sort
        // can still reorder in place.
        return sortPaths(Arrays.asList(path.split(";")));
    }

    public static String sortPaths(List<String> list) {
        Collections.sort(list, new Comparator() {

            @Override
            public int compare(Object object, Object other) {
                return this.compareByIndex((String) object, (String) other);
            }

            public int compareByIndex(String first, String second) {
                // Each pair's key must parse as an int, or Integer.valueOf throws
                // NumberFormatException. For example, "20:5;1:3" sorts to "1:3;20:5".
                return PpathUtils.parseSortIndex(first) - PpathUtils.parseSortIndex(second);
            }
        });
        StringBuilder stringBuilder = new StringBuilder();
        for (String item : list) {
            stringBuilder.append(";").append(item);
        }
        // substring(1) strips the ";" that the loop puts before the first item.
        return stringBuilder.substring(1);
    }

    public static int parseSortIndex(String path) {
        return Integer.valueOf(getPathKey(path));
    }


    public static String getPathKey(String path) {
        String key = "";
        if (TextUtils.isEmpty(path)) {
            return key;
        }
        int n = path.indexOf(":");
        if (n < 0) {
            // Without a colon the whole string is the key, so "1627207" yields "1627207".
            n = path.length();
        }
        key = path.substring(0, n);
        return key;
    }

    public static String getPathValue(String path) {
        String value = "";
        if (TextUtils.isEmpty(path)) {
            return value;
        }
        int n = path.indexOf(":");
        // With no colon indexOf returns -1, so substring(0) returns the whole path. "1:2" gives
        // "2".
        value = path.substring(n + 1);
        return value;
    }

    public static List<String> findPropPaths(String skuId, List<SkuBaseNode.SkuIdPropPath> list) {
        String propPath = null;
        ArrayList<String> arrayList = new ArrayList<String>();
        if (!TextUtils.isEmpty(skuId) && list != null) {
            // the last matching entry wins
            for (SkuBaseNode.SkuIdPropPath skuIdPropPath : list) {
                propPath = CheckUtils.equals(skuIdPropPath.skuId, skuId) ? skuIdPropPath.propPath : propPath;
            }
        }
        // An id with no match, or a null list, leaves propPath null, and an empty list is
        // returned.
        if (!TextUtils.isEmpty(propPath)) {
            String[] parts = propPath.split(";");
            int i = 0;
            while (i < parts.length) {
                arrayList.add(parts[i]);
                ++i;
            }
        }
        return arrayList;
    }

    public static String buildPath(String key, String value) {
        String path = "";
        if (!(TextUtils.isEmpty(key) || TextUtils.isEmpty(value))) {
            // Both parts must be non-empty, otherwise the empty string is returned.
            path = key + ":" + value;
        }
        return path;
    }
}
