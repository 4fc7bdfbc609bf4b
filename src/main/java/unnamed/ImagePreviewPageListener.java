/*
 * Page listener for the preview pager that forwards each newly selected position to the activity's
 * page counter. Scroll progress and scroll-state changes are ignored.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.taobao.cun.bundle.imagepreview.ImagePreviewActivity;

public class ImagePreviewPageListener implements ViewPager.OnPageChangeListener {

    final ImagePreviewActivity activity;

    public ImagePreviewPageListener(ImagePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {
        activity.updatePageCounter(arg0);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }
}
