/*
 * Opens the coupon page by handing the event's url to NavUtils.navigateTo, with the activity as
 * the starting point. A null event or an empty url gives FAILURE and opens nothing.
 */
package com.taobao.android.detail.event.subscriber.miscellaneous;

import android.text.TextUtils;

import com.taobao.android.detail.protocol.utils.NavUtils;
import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.event.basic.OpenCouponViewEvent;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.tao.detail.activity.DetailActivity;

/**
 * OpenCouponViewEvent (20020): opens the coupon page at the event's url.
 */
public class OpenCouponViewSubscriber implements EventSubscriber {

    private DetailActivity activity;

    public OpenCouponViewSubscriber(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public EventResult handleEvent(Event event) {
        OpenCouponViewEvent couponEvent = (OpenCouponViewEvent) event;
        // Casting null does not throw, so a null event reaches this test and fails here.
        if (couponEvent == null || TextUtils.isEmpty(couponEvent.url)) {
            return DetailEventResult.FAILURE;
        }
        NavUtils.navigateTo(activity, couponEvent.url);
        return DetailEventResult.SUCCESS;
    }

    @Override
    public ThreadMode getThreadMode() {
        // MainThread asks the event center to start the navigation from the UI thread.
        return ThreadMode.MainThread;
    }
}
