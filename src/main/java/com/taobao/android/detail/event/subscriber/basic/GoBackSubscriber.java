/*
 * Handles the page's back action by finishing the DetailActivity given at construction. With no
 * activity, it reports FAILURE and does nothing else; the event's content is never read.
 */
package com.taobao.android.detail.event.subscriber.basic;

import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.tao.detail.activity.DetailActivity;

/**
 * The page's back action (GoBackEvent, 20002): closes the detail page.
 */
public class GoBackSubscriber implements EventSubscriber {

    private DetailActivity activity;

    public GoBackSubscriber(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public EventResult handleEvent(Event event) {
        if (activity == null) {
            return DetailEventResult.FAILURE;
        }
        activity.finish();
        return DetailEventResult.SUCCESS;
    }

    @Override
    public ThreadMode getThreadMode() {
        // MainThread asks the event center to run handleEvent on the UI thread, where the activity
        // is finished.
        return ThreadMode.MainThread;
    }
}
