/*
 * Shows the result's bitmap in the view. When there is no drawable or bitmap, it shows the
 * fallback resource if that id is nonzero and otherwise leaves the view unchanged. Every path
 * returns true.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

class ImageViewBitmapHandler implements ResultCallback3<ImageResult2> {
    final ImageRequest config;
    final ImageView imageView;

    ImageViewBitmapHandler(ImageRequest config, ImageView imageView) {
        this.config = config;
        this.imageView = imageView;
    }

    @Override
    public boolean onResult(ImageResult2 result) {
        if (result.getDrawable() != null) {
            Bitmap bitmap = result.getDrawable().getBitmap();
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
                return true;
            }
        }
        if (config.fallbackResId != 0) {
            imageView.setImageResource(config.fallbackResId);
        }
        return true;
    }
}
