/*
 * Converts between dp, sp and pixels using the display metrics of the given context's resources.
 */
package com.taobao.tao.detail.util;

import android.content.Context;

public class DensityUtils {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // The cast truncates toward zero rather than rounding, so 10dp at density 2.75 is 27.5 and
        // returns 27.
        return (int) (scale * dpValue);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // This also truncates: 27px at density 2.75 is 9.8dp and returns 9, so converting there
        // and back can lose a unit.
        return (int) (pxValue / scale);
    }

    public static int px2sp(Context context, float pxValue) {
        // scaledDensity includes the user's font size setting, unlike the density used by the dip
        // methods.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale);
    }

    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (fontScale * spValue);
    }

}
