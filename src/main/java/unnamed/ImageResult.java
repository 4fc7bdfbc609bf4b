/*
 * Result handed to an image callback: the drawable, the source URL, and whether the image came
 * from cache.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;

public class ImageResult {
    public BitmapDrawable drawable;
    public String url;
    public boolean fromCache;
}
