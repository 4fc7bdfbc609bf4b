/*
 * Handles the image library's failure event for one TZoomPagerItem. It reaches the item's progress
 * bar and error view through TZoomPagerItem's static accessors, and each view is changed only when
 * its accessor returns one.
 */
package unnamed;

import android.view.View;

import com.taobao.phenix.intf.event.FailPhenixEvent;
import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.uikit.extend.feature.view.TZoomPagerItem;

/**
 * A zoom page's image failed: the progress bar is hidden and the error view shown.
 */
public class ImageLoadFailListener implements IPhenixListener<FailPhenixEvent> {
    private final TZoomPagerItem item;

    public ImageLoadFailListener(TZoomPagerItem item) {
        this.item = item;
    }

    @Override
    public boolean onHappen(FailPhenixEvent event) {
        if (TZoomPagerItem.progressBarOf(item) != null) {
            TZoomPagerItem.progressBarOf(item).setVisibility(View.GONE);
        }
        // This is the only visibility change that differs from ImageLoadSuccessListener.
        if (TZoomPagerItem.errorViewOf(item) != null) {
            TZoomPagerItem.errorViewOf(item).setVisibility(View.VISIBLE);
        }
        return false;
    }
}
