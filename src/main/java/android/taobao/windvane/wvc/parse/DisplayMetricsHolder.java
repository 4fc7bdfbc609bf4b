/*
 * Holds process-wide screen metrics and the content view size in static fields for the parsing and
 * pixel conversion code. setDisplayMetrics must be called before getDisplayMetrics, which throws
 * NullPointerException until then.
 */
package android.taobao.windvane.wvc.parse;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;

public class DisplayMetricsHolder {
    private static DisplayMetrics sCurrentDisplayMetrics;
    private static int viewportWidth;
    private static int viewportHeight;

    public static void initViewport(Activity context) {
        // Reads the current size of android.R.id.content, so a call made before that view has been
        // laid out records 0 for both.
        View view = context.getWindow().findViewById(android.R.id.content);
        viewportHeight = view.getHeight();
        viewportWidth = view.getWidth();
    }

    public static int getViewportHeight() {
        return viewportHeight;
    }

    public static int getViewportwidth() {
        return viewportWidth;
    }


    public static DisplayMetrics getDisplayMetrics() {
        if (sCurrentDisplayMetrics == null) {
            throw new NullPointerException("DisplayMetricsHolder  MUST be set ");
        }
        return sCurrentDisplayMetrics;
    }

    public static void setDisplayMetrics(DisplayMetrics mDisplayMetrics) {
        sCurrentDisplayMetrics = mDisplayMetrics;
    }
}
