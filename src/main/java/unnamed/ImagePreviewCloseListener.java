/*
 * Click handler for the image preview that only asks the preview activity to update its page
 * tracker. It does not finish the activity itself.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.bundle.imagepreview.ImagePreviewActivity;

public class ImagePreviewCloseListener implements View.OnClickListener {

    final ImagePreviewActivity activity;

    public ImagePreviewCloseListener(ImagePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.updatePageTracker();
    }
}
