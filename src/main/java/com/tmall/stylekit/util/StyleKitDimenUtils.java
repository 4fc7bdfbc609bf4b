package com.tmall.stylekit.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Turns the style kit's dimension texts into pixels with the screen's metrics: "12dp", "12sp",
 * "12px", or a bare number, which counts as dp.
 */
public class StyleKitDimenUtils {
    private static DisplayMetrics sMetrics;

    public static void init(Context context) {
        if (context != null) {
            sMetrics = context.getResources().getDisplayMetrics();
        }
    }

    /** The pixels of value, or null when value is no dimension text. */
    static Float toPixels(String value) {
        if (value == null) {
            return null;
        }
        String v = value.trim().toLowerCase();
        int unit = TypedValue.COMPLEX_UNIT_DIP;
        if (v.endsWith("dp") || v.endsWith("sp") || v.endsWith("px")) {
            String suffix = v.substring(v.length() - 2);
            unit = "px".equals(suffix) ? TypedValue.COMPLEX_UNIT_PX
                    : "sp".equals(suffix) ? TypedValue.COMPLEX_UNIT_SP : TypedValue.COMPLEX_UNIT_DIP;
            v = v.substring(0, v.length() - 2).trim();
        } else if (v.endsWith("dip")) {
            v = v.substring(0, v.length() - 3).trim();
        }
        float number;
        try {
            number = Float.parseFloat(v);
        } catch (NumberFormatException e) {
            return null;
        }
        DisplayMetrics m = sMetrics != null ? sMetrics : android.content.res.Resources.getSystem().getDisplayMetrics();
        return TypedValue.applyDimension(unit, number, m);
    }
}
