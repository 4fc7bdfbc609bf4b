/*
 * Stand-in for the empty checks of the maker's language utility library (outside code, not
 * available). a(...) is the short name of isEmpty(...).
 */
package com.taobao.wireless.lang;

import java.util.Collection;
import java.util.Map;

public class CheckUtils {

    /** null or empty */
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean a(String text) {
        return isEmpty(text);
    }

    public static boolean a(Collection<?> collection) {
        return isEmpty(collection);
    }

    public static boolean a(Map<?, ?> map) {
        return isEmpty(map);
    }
}
