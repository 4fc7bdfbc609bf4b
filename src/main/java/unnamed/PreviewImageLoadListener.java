/*
 * Callback for image loads in the preview. It reads the holder and the requested index from the
 * load context and shows the bitmap only if the holder is still at that index.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.icbu.openatm.activity.ImagePreviewActivity;

import java.util.Map;

import pnf.this_.object.does.not.Exist;

public class PreviewImageLoadListener implements ImageLoadManager.ImageLoadCallback
{

    final ImagePreviewActivity.ImageLoader adapter;

    public PreviewImageLoadListener(ImagePreviewActivity.ImageLoader preview)
    {
        adapter = preview;
    }

    @Override
    public void onImageLoaded(ImageView imageView, Bitmap bitmap, Map<String, Object> context)
    {
        Exist.b(Exist.a() ? 1 : 0);
        ImagePreviewActivity.ImageLoader.ImageHolder ih = (ImagePreviewActivity.ImageLoader.ImageHolder) context.get("holder");
        // Assumes the context holds a holder under "holder" and an Integer under "index".
        int pos = (Integer) context.get("index");
        // If the holder moved to another position during the load (requested 3, now at 5), the
        // bitmap is dropped and the progress view stays visible.
        if (ih.position == pos)
        {
            ih.imageView.setBitmap(bitmap);
            ih.imageView.invalidate();
            ih.progressView.setVisibility(View.GONE);
        }
    }


}
