package com.taobao.tao.purchase.event;

import android.content.Context;

import com.taobao.android.trade.event.EventCenter;
import com.taobao.android.trade.event.EventCenterCluster;

import unnamed.EventBus;

public class SubscribeRunner {

    /**
     * Registers one new subscriber per event id on this context's event center; each subscriber
     * injects its own dependencies when it is constructed.
     */
    public static void run(Context context) {
        EventCenter eventCenter = EventCenterCluster.getCenter(context);
        eventCenter.register(1008, new SelectAddressSubscriber());
        eventCenter.register(1012, new EstablishBridgeSubscriber());
        eventCenter.register(1013, new CheckCascadeSubscriber());
        // The holders' clicks come through EventBus under their ObservedField keys.
        EventBus.subscribe("checkTerms", null, new CheckTermsSubscriber());
        EventBus.subscribe("checkToggle", null, new CheckToggleSubscriber());
        EventBus.subscribe("increaseQuantity", null, new IncreaseQuantitySubscriber());
        EventBus.subscribe("decreaseQuantity", null, new DecreaseQuantitySubscriber());
        EventBus.subscribe("openUrl", null, new OpenUrlSubscriber());
    }

}
