/*
 * Parses a decimal int and returns 0 when the text is null, malformed or out of int range, logging
 * the exception. A real "0" cannot be told apart from a failure.
 */
package com.taobao.android.detail.utils;

import com.taobao.android.detail.protocol.utils.LogUtils;

public class StringParseUtils {
    public static int parseIntSafe(String str) {
        int value = 0;
        try {
            value = Integer.valueOf(Integer.parseInt(str));
        } catch (NumberFormatException e) {
            LogUtils.logException(e);
        }
        return value;
    }
}
