/*
 * Shortens community text to at most 100 characters after trimming it.
 */
package com.taobao.cun.bundle.community;

public class CommonUtil {

    /**
     * 社区摘要截取方案
     *
     * @param text 需要截取的文字
     * @return 返回截取的文字
     */
    public static String abbreviate(String text) {
        if (text == null) {
            return "";
        }
        text = text.trim();
        if (text.length() > 100) {
            text = text.substring(0, 100);
        }
        // Newlines are replaced one for one after the cut, so a 130-character text still ends up
        // 100 characters long.
        return text.replace("\n", " ");
    }
}
