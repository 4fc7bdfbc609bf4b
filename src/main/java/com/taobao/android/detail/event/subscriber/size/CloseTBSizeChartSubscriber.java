/*
 * Dismisses the size chart dialog held by the page's DetailController and clears its
 * sizeChartShowing flag, which is the state the opening subscriber checks before it shows the
 * dialog again.
 */
package com.taobao.android.detail.event.subscriber.size;

import com.taobao.android.detail.controller.DetailController;
import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.tao.detail.activity.DetailActivity;

/**
 * Closes the size chart dialog (25002, posted by the dialog when it is cancelled), so that the
 * next size chart event shows it again.
 */
public class CloseTBSizeChartSubscriber implements EventSubscriber {

    private DetailActivity activity;

    public CloseTBSizeChartSubscriber(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public EventResult handleEvent(Event event) {
        DetailController controller = activity == null ? null : activity.getController();
        if (controller == null) {
            return DetailEventResult.FAILURE;
        }
        // The fragment exists only after a size chart has been opened; dismissAllowingStateLoss
        // works even after the activity has saved its state.
        if (controller.sizeChartFragment != null) {
            controller.sizeChartFragment.dismissAllowingStateLoss();
        }
        // The flag is cleared even when there was no fragment, so the next open is never blocked.
        controller.sizeChartShowing = false;
        return DetailEventResult.SUCCESS;
    }

    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }
}
