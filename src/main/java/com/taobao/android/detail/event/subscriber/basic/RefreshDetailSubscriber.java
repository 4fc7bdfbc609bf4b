/*
 * Reloads the whole detail page by calling refresh on the activity given at construction. With no
 * activity it reports FAILURE; the event's content is ignored.
 */
package com.taobao.android.detail.event.subscriber.basic;

import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.tao.detail.activity.DetailActivity;

/**
 * RefreshDetailEvent (20005): loads the whole page again.
 */
public class RefreshDetailSubscriber implements EventSubscriber {

    private DetailActivity activity;

    public RefreshDetailSubscriber(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public EventResult handleEvent(Event event) {
        // The event carries nothing the reload needs, so the activity is the only thing checked.
        if (activity == null) {
            return DetailEventResult.FAILURE;
        }
        activity.refresh();
        return DetailEventResult.SUCCESS;
    }

    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }
}
