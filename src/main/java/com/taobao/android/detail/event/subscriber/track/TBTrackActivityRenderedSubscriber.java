/*
 * On the rendered event, reads track params from the activity's NodeBundleWrapper and passes them
 * with the activity to TBDetailTracker.
 */
package com.taobao.android.detail.event.subscriber.track;

import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.model.node.NodeBundleWrapper;
import com.taobao.android.detail.utils.TBDetailTracker;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.tao.detail.activity.DetailActivity;

/**
 * The page has rendered (25100): the item's track params from the answer become the page's
 * tracking properties.
 */
public class TBTrackActivityRenderedSubscriber implements EventSubscriber {

    private DetailActivity activity;

    public TBTrackActivityRenderedSubscriber(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public EventResult handleEvent(Event event) {
        NodeBundleWrapper model = activity == null ? null : activity.getModel();
        // Without a model or its bundle there are no params to read, so nothing is tracked.
        if (model == null || model.bundle == null) {
            return DetailEventResult.FAILURE;
        }
        // The params go to the tracker together with the activity they belong to.
        TBDetailTracker.trackParams(activity, model.getTrackParams());
        return DetailEventResult.SUCCESS;
    }

    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }
}
