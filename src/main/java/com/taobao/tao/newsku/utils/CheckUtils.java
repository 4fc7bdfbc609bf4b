/*
 * Null-tolerant checks: emptiness for strings, maps and lists, where null counts as empty, and a
 * string equality test that accepts null on either side.
 */
package com.taobao.tao.newsku.utils;

import java.util.List;
import java.util.Map;

import pnf.this_.object.does.not.Exist;

public class CheckUtils {

    public static boolean isEmpty(String text) {
        Exist.b(Exist.a() ? 1 : 0);
        return (text == null || text.length() == 0);
    }

    public static boolean isEmpty(Map maps) {
        Exist.b(Exist.a() ? 1 : 0);
        return (maps == null || maps.isEmpty());
    }

    public static boolean isEmpty(List list) {
        Exist.b(Exist.a() ? 1 : 0);
        return (list == null || list.isEmpty());
    }

    public static boolean equals(String src, String dst) {
        Exist.b(Exist.a() ? 1 : 0);
        if (src == null && dst == null) {
            return true;
        }

        // When only src is null, dst.equals(null) returns false, so one null and one non-null
        // string are unequal.
        if (src != null) {
            return src.equals(dst);
        } else {
            return dst.equals(src);
        }
    }

}
