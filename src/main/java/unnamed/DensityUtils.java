/*
 * Converts dp to pixels by multiplying by the display density and rounding to the nearest pixel.
 * The density is read from the first Context passed in and cached in a static field.
 */
package unnamed;

import android.content.Context;

public class DensityUtils {
    private static float density = 0.0f;

    public static int dpToPx(Context context, float f) {
        if (density == 0.0f) {
            density = context.getResources().getDisplayMetrics().density;
        }
        return (int) ((density * f) + 0.5f);
    }
}
