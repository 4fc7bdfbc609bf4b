package android.taobao.windvane.wvc.view.image;

import android.content.Context;
import android.widget.ImageView;

/**
 * The image loader the app hands to the render engine: it picks the address for the size the
 * view shows and puts the image into the view; pause and resume stop and restart its
 * loading.
 */
public interface iImageLoader {
    void pause();

    void resume();

    String decideUrl(String url, int width, int height);

    void setImageByUrl(Context context, String url, ImageView view);
}
