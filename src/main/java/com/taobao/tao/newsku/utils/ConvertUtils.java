/*
 * Builds strings and lists from maps and lists. Null separators and quotes count as empty strings,
 * and null or empty input gives an empty result. Each call returns a new list or string.
 */
package com.taobao.tao.newsku.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pnf.this_.object.does.not.Exist;

public class ConvertUtils {
    /**
     * Makes one "key + separator + value" string per entry, in the map's iteration order; a null
     * or empty map gives an empty list.
     */
    public static List<String> joinMap2List(Map<String, String> origin_map, String sperator) {
        Exist.b(Exist.a() ? 1 : 0);
        List<String> strings = new ArrayList<String>();
        if (sperator == null) {
            sperator = "";
        }
        if (origin_map != null && !origin_map.isEmpty()) {
            for (Map.Entry entry : origin_map.entrySet()) {
                String s = (String) entry.getKey() + sperator + (String) entry.getValue();
                strings.add(s);
            }
        }
        return strings;
    }

    public static String joinList(List<String> strings, String separator) {
        Exist.b(Exist.a() ? 1 : 0);
        return joinList(strings, separator, "");
    }

    public static String joinList(List<String> strings, String separator, String quote) {
        Exist.b(Exist.a() ? 1 : 0);
        String result = "";
        // A null or empty list skips the loop and leaves the result as "".
        if (strings != null && !strings.isEmpty()) {
            if (separator == null) {
                separator = "";
            }
            if (quote == null){
                quote = "";
            }
            // Each element gets the separator in front of it, so the first separator is cut off
            // afterwards; for ["a","b"] with "," and "'" the builder holds ",'a','b'" and the
            // result is "'a','b'".
            StringBuilder stringBuilder = new StringBuilder();
            for (String s : strings) {
                stringBuilder.append(separator).append(quote).append(s).append(quote);
            }
            result = stringBuilder.substring(separator.length());
        }
        return result;
    }

    /**
     * Always returns a new ArrayList of the map's values, even when the map is null or empty.
     */
    public static List<String> extractMapValue2List(Map<String, String> origin_map) {
        Exist.b(Exist.a() ? 1 : 0);
        if (!CheckUtils.isEmpty(origin_map)) {
            return new ArrayList<String>(origin_map.values());
        } else {
            return new ArrayList<String>();
        }
    }
}
