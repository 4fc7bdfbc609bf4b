/*
 * Stand-in for the switch SDK's string helper.
 */
package com.taobao.wswitch.api.util;

public class StringUtils {
    /** True for null, empty or whitespace-only text. */
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
