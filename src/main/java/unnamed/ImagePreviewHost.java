/*
 * Exposes the preview activity as a preview source. It supplies the activity as the context, and
 * it gets the save name of the image at the pager's current position through the activity's
 * adapter.
 */
package unnamed;

import android.content.Context;

import com.taobao.cun.bundle.imagepreview.ImagePreviewActivity;

public class ImagePreviewHost implements ImagePreviewActivity.PreviewSource {

    final ImagePreviewActivity activity;

    public ImagePreviewHost(ImagePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public Context getContext() {
        return activity;
    }

    @Override
    public String getSaveName() {
        int position = ImagePreviewActivity.getViewPager(activity).getCurrentItem();
        return activity.adapter.getSaveName(position);
    }
}
