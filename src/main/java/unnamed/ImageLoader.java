/*
 * Callback interface for loading an image from a URL into an ImageView and for building the
 * seckill button.
 */
package unnamed;

import android.widget.ImageView;

public interface ImageLoader {
    void loadImage(String url, ImageView target);

    void createSeckillButton();
}
