/*
 * Converts a colour string with a # or 0x prefix into an Android colour int, giving 0 when it
 * cannot.
 */
package com.taobao.tao.detail.util;

import android.graphics.Color;
import android.text.TextUtils;

public class ColorUtils {
    private static final int ERR_COLOR = 0;

    public static int parseColor(String colorString) {
        int color = 0;
        if (!TextUtils.isEmpty(colorString)) {
            if (!colorString.startsWith("#")) {
                if (!colorString.startsWith("0x")) {
                    return color;
                }
                // A 0x prefix is swapped for #, so 0xFF0000 becomes #FF0000. Any other prefix has
                // already returned 0, and a Color.parseColor failure also leaves 0.
                colorString = "#" + colorString.substring(2);
            }
            try {
                color = Color.parseColor(colorString);
            } catch (Exception e) {
            }
        }
        return color;
    }
}
