/*
 * Shows the request's placeholder resource in the view when one is set, a zero id meaning none,
 * and ignores the event's contents; it reports true every time.
 */
package unnamed;

import android.widget.ImageView;

class ImageResourceHandler implements ResultCallback3<IntRequest> {
    final ImageRequest config;
    final ImageView imageView;

    ImageResourceHandler(ImageRequest config, ImageView imageView) {
        this.config = config;
        this.imageView = imageView;
    }

    @Override
    public boolean onResult(IntRequest result) {
        if (config.placeholderResId != 0) {
            imageView.setImageResource(config.placeholderResId);
        }
        return true;
    }
}
