/*
 * Strips an image-name suffix and shows or hides the activity's mask_layout view. Both mask
 * methods do nothing if the activity has no such view.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

/** Utils for the mask layout and image names **/
public class MaskUtils {

    public static String stripSumSuffix(String pic) {
        if (pic != null && pic.endsWith("_sum.jpg")) {
            // Removes the 8 characters of "_sum.jpg", so "a_sum.jpg" becomes "a". Any other name,
            // and null, comes back unchanged.
            return pic.substring(0, pic.length() - 8);
        }
        return pic;
    }

    public static void showMask(final Activity activity) {
        View layout = activity.findViewById(R.id.mask_layout);
        if (layout != null) {
            // Making the mask clickable and focusable lets it take touches. bringToFront then
            // raises it above its sibling views.
            layout.setClickable(true);
            layout.setFocusable(true);
            layout.setVisibility(View.VISIBLE);
            layout.bringToFront();
        }
    }

    public static void hideMask(final Activity activity) {
        View layout = activity.findViewById(R.id.mask_layout);
        if (layout != null) {
            layout.setVisibility(View.GONE);
        }
    }

}
