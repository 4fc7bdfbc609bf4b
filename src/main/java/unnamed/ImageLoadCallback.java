/*
 * Receives a loaded bitmap for the image preview. It shows the bitmap only if the view holder
 * still displays the page the load was started for.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.taobao.cun.bundle.imagepreview.ImagePreviewActivity;

import java.util.Map;

public class ImageLoadCallback implements ImageLoadUtils.ImageCallback {

    final ImagePreviewActivity.PreviewImageLoader previewLoader;

    public ImageLoadCallback(ImagePreviewActivity.PreviewImageLoader previewLoader) {
        this.previewLoader = previewLoader;
    }

    @Override
    public void onImageLoaded(View imageView, Bitmap loadedImage, Map<String, Object> ext) {
        if(ext != null) {
            ImagePreviewActivity.PreviewImageLoader.LoadingHolder holder =
                    (ImagePreviewActivity.PreviewImageLoader.LoadingHolder) ext.get("holder");
            // ext is expected to carry "holder" and "index", and a null ext is ignored. If the
            // holder has moved on, for example holder.index is 3 while the load was for index 2,
            // the bitmap is discarded.
            int index = (int) ext.get("index");
            if(holder.index == index){
                //update UI
                holder.image.setBitmap(loadedImage);
                holder.image.invalidate();
                holder.progress.setVisibility(View.GONE);
                holder.image.setVisibility(View.VISIBLE);
            }
        }
    }
}
