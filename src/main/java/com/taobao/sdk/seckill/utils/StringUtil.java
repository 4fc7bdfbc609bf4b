package com.taobao.sdk.seckill.utils;

/**
 * 字符串工具
 */
public class StringUtil {

    /** null, empty, or only whitespace */
    public static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }
}
