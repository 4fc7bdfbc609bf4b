/*
 * Handles the image library's success event for one TZoomPagerItem. It hides the progress bar and
 * the error view through TZoomPagerItem's static accessors, skipping either one when its accessor
 * returns null.
 */
package unnamed;

import android.view.View;

import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.SuccPhenixEvent;
import com.taobao.uikit.extend.feature.view.TZoomPagerItem;

/**
 * A zoom page's image loaded: the progress bar and the error view are hidden.
 */
public class ImageLoadSuccessListener implements IPhenixListener<SuccPhenixEvent> {
    private final TZoomPagerItem item;

    public ImageLoadSuccessListener(TZoomPagerItem item) {
        this.item = item;
    }

    @Override
    public boolean onHappen(SuccPhenixEvent event) {
        if (TZoomPagerItem.progressBarOf(item) != null) {
            TZoomPagerItem.progressBarOf(item).setVisibility(View.GONE);
        }
        // The error view is hidden too, so it does not stay visible on a page whose image has now
        // loaded.
        if (TZoomPagerItem.errorViewOf(item) != null) {
            TZoomPagerItem.errorViewOf(item).setVisibility(View.GONE);
        }
        return false;
    }
}
