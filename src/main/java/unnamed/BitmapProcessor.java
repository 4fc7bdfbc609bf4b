/*
 * Transforms a decoded bitmap drawable and returns the drawable to use instead.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;

public interface BitmapProcessor {
    public BitmapDrawable process(BitmapDrawable drawable);
}
