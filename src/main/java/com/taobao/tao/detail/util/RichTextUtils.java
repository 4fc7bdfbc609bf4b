/*
 * Prepares text for HTML-style rendering by turning each \n into <br>; null or empty input yields
 * an empty string.
 */
package com.taobao.tao.detail.util;

import android.text.TextUtils;

public class RichTextUtils {
    public static String preParseRichText(String richText) {
        String formedText = DetailModelConstants.EMPTY_STRING;
        if (TextUtils.isEmpty(richText)) {
            formedText = DetailModelConstants.EMPTY_STRING;
        } else {
            // Only \n is matched, so \r\n becomes \r<br>.
            formedText = richText.replace("\n", "<br>");
        }
        return formedText;
    }
}
