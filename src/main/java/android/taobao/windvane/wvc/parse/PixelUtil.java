/*
 * Converts between density-independent, scale-independent and pixel units using the metrics in
 * DisplayMetricsHolder, and parses pixel strings.
 */
package android.taobao.windvane.wvc.parse;

import android.util.TypedValue;

public class PixelUtil {

    public static float toPixelFromDIP(float value) {
        // applyDimension multiplies by density for DIP, so 10 at density 3 gives 30 pixels, and by
        // scaledDensity for SP.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, DisplayMetricsHolder.getDisplayMetrics());
    }

    public static float toPixelFromDIP(double value) {
        return toPixelFromDIP((float) value);
    }

    public static float toPixelFromSP(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, DisplayMetricsHolder.getDisplayMetrics());
    }

    public static float toPixelFromSP(double value) {
        return toPixelFromSP((float) value);
    }

    public static float toDIPFromPixel(float pxValue) {
        float scale = DisplayMetricsHolder.getDisplayMetrics().density;
        return (float) (pxValue / scale);
    }

    public static float getFloat(String value, float defValue) {
        if (value == null) {
            return defValue;
        }
        float res;
        try {
            // Lowercases the string and strips px, so "12PX" parses to 12. A null string returns
            // defValue, but an unparseable string such as auto returns NaN rather than defValue.
            res = Float.parseFloat(value.toLowerCase().replace("px", ""));
        } catch (Exception e) {
            res = Float.NaN;
        }
        return res;
    }

}
