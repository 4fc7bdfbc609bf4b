/*
 * Turns the event's param into text with toString and shows it through CommonUtils.showToast. A
 * non-string param is therefore shown as its text, so an Integer 3 appears as "3".
 */
package com.taobao.android.detail.event.subscriber.basic;

import android.text.TextUtils;

import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.tao.detail.activity.DetailActivity;

/**
 * Shows the event's message (its param) as a toast (25003). A null or empty message shows nothing
 * but still reports SUCCESS.
 */
public class ShowToastSubscriber implements EventSubscriber {

    public DetailActivity activity;

    public ShowToastSubscriber(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public EventResult handleEvent(Event event) {
        // A null event is treated like one with no message: no toast is shown, and no failure is
        // reported.
        Object message = event == null ? null : event.getParam();
        if (message != null && !TextUtils.isEmpty(message.toString())) {
            CommonUtils.showToast(message.toString());
        }
        return DetailEventResult.SUCCESS;
    }

    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }
}
