/*
 * Converts newlines to HTML br tags, returning an empty string for null or empty text.
 */
package com.taobao.android.detail.kit.utils;

import android.text.TextUtils;

/**
 * 文案处理工具类
 */
public class RichTextUtils {

    /**
     * 将\n换行符替换为html的<br>
     */
    public static String toHtmlLineBreaks(String text){
        if(TextUtils.isEmpty(text)){
            return "";
        }
        return text.replace("\n", "<br>");
    }
}
