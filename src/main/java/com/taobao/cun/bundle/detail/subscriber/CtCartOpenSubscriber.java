/*
 * Opens the cart through the platform's CartProxy service for each OpenCartEvent, on the main
 * thread, and returns DetailEventResult.b.
 */
package com.taobao.cun.bundle.detail.subscriber;

import android.app.Activity;

import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.cart.CartProxy;
import com.taobao.cun.bundle.detail.activity.CTDetailActivity;
import com.taobao.cun.bundle.detail.event.OpenCartEvent;

public class CtCartOpenSubscriber implements EventSubscriber {
    private CTDetailActivity activity;
    public CtCartOpenSubscriber(Activity activity){
        // A non-CTDetailActivity throws ClassCastException here at construction.
        this.activity=(CTDetailActivity)activity;
    }

    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }

    @Override
    public EventResult handleEvent(Event event) {
        return openCart((OpenCartEvent)event);
    }
    public EventResult openCart(OpenCartEvent event){
        // The event's contents are never read; only the activity is handed to openCart.
        BundlePlatform.getService(CartProxy.class).openCart(activity);
        return DetailEventResult.b;
    }
}
