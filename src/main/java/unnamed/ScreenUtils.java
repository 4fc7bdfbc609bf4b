package unnamed;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Screen size conversions.
 */
public class ScreenUtils {

    /** dp to pixels for the given resources' display, rounded down */
    public static int dpToPx(float dp, Resources resources) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }
}
