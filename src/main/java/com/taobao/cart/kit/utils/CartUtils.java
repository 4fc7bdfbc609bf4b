/*
 * Static helpers for the cart: parsing a numeric range and colour strings, sizing a view to an
 * aspect ratio, normalizing strings and showing toasts. None of them keeps state, and most return
 * a fallback or do nothing on null input.
 */
package com.taobao.cart.kit.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 购物车公共方法
 */
public class CartUtils {
    /**
     * Uses the last "a-b" match in the text, where each side is one to five digits. For example,
     * "1-2 and 30-40" yields {30, 40}. Returns null when nothing matches.
     */
    public static int[] parseRange(String text) {
        int[] range = new int[2];
        Matcher matcher = Pattern.compile("\\d{1,5}-\\d{1,5}").matcher(text);
        String match = null;
        while (matcher.find()) {
            match = matcher.group();
        }
        if (!TextUtils.isEmpty(match)) {
            String[] parts = match.split("-");
            if ((parts == null) || (parts.length != 2) ||
                    (TextUtils.isEmpty(parts[0])) || (TextUtils.isEmpty(parts[1]))) {
                return null;
            }
            try {
                range[0] = Integer.parseInt(parts[0]);
                range[1] = Integer.parseInt(parts[1]);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return null;
            }
            return range;
        }
        return null;
    }

    /**
     * Sets the view's height to width * ratio[1] / ratio[0]. The width comes from the argument,
     * else the view's current width, else the screen width; for example, 720 with {16, 9} gives
     * 405. The params are reassigned only when the height actually changes.
     */
    public static void setAspectRatio(View view, int width, int[] ratio) {
        int viewWidth;
        if ((view == null) || (ratio == null) || (ratio.length < 1) || (ratio[0] == 0)) {
            return;
        }
        viewWidth = width;
        if (width == 0) {
            viewWidth = view.getWidth();
        }
        width = viewWidth;
        if (viewWidth == 0) {
            width = view.getResources().getDisplayMetrics().widthPixels;
        }
        if (width > 0) {
            int height = width * ratio[1] / ratio[0];
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams.height != height) {
                layoutParams.height = height;
                view.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Turns null into an empty string. Any non-empty input is returned unchanged.
     */
    public static String emptyIfNull(String text) {
        if (TextUtils.isEmpty(text)) {
            text = "";
        }
        return text;
    }

    public static void showToast(Context context, String text, int duration) {
        if ((context == null) || (text == null)) {
            return;
        }
        Toast.makeText(context, text, duration).show();
    }

    public static void showToastById(Context context, int resId, int duration) {
        if (context == null) {
            return;
        }
        String text = context.getString(resId);
        if (text != null) {
            showToast(context, text, duration);
        }
    }

    /**
     * Only acts when a '.' appears after the first character. It drops trailing zeros, then a
     * dangling point: "12.500" becomes "12.5", "3.00" becomes "3", and "100" is left as is.
     */
    public static String trimTrailingZeros(String text) {
        String result = text;
        if (text != null) {
            if (text.indexOf(".") > 0) {
                result = text.replaceAll("0+?$", "");
                result = result.replaceAll("[.]$", "");
            }
        }
        return result;
    }

    /**
     * 把颜色字符串格式化后解析成颜色值，
     * 为空或格式不对时返回默认值
     */
    public static int parseColor(String colorText, int defaultColor) {
        if ((colorText == null) || (colorText.length() <= 0)) {
            return defaultColor;
        }
        String prefixed = colorText;
        if (!colorText.startsWith("#")) {
            prefixed = "#" + colorText;
        }
        colorText = prefixed.toLowerCase(Locale.SIMPLIFIED_CHINESE);
        StringBuilder builder = new StringBuilder("#");
        int i = 1;
        // Looks at no more than the eight characters after '#' and skips any that are not hex
        // digits. For example, "ff00zz00" becomes "#ff0000".
        while ((i < 9) && (i < colorText.length())) {
            char c = colorText.charAt(i);
            if (((c >= '0') && (c <= '9')) || ((c >= 'a') && (c <= 'f'))) {
                builder.append(c);
            }
            i += 1;
        }
        colorText = builder.toString();
        // Only six or eight hex digits are accepted, and eight are read with alpha first. Anything
        // else, such as "fff", falls back to the default.
        if ((colorText.length() == 7) || (colorText.length() == 9)) {
            defaultColor = Color.parseColor(colorText);
        }
        return defaultColor;
    }
}
