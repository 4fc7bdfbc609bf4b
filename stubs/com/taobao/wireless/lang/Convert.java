/*
 * Stand-in for the conversions of the maker's language utility library (outside code, not
 * available): text to numbers with a fallback, values to text, lists joined by a separator.
 * a(...) is the short name of each.
 */
package com.taobao.wireless.lang;

import java.util.Collection;

public class Convert {

    /** the text as an int, or the fallback when it is not one */
    public static int toInt(String text, int fallback) {
        if (text == null) {
            return fallback;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public static long toLong(String text, long fallback) {
        if (text == null) {
            return fallback;
        }
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public static double toDouble(String text, double fallback) {
        if (text == null) {
            return fallback;
        }
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public static int a(String text, int fallback) {
        return toInt(text, fallback);
    }

    public static long a(String text, long fallback) {
        return toLong(text, fallback);
    }

    public static double a(String text, double fallback) {
        return toDouble(text, fallback);
    }

    /** the value as text; null becomes "" */
    public static String a(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /** the items joined by the separator, e.g. [a, b] and "-" give "a-b"; null gives "" */
    public static String a(Collection<?> items, String separator) {
        if (items == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Object item : items) {
            if (sb.length() > 0) {
                sb.append(separator);
            }
            sb.append(item);
        }
        return sb.toString();
    }
}
