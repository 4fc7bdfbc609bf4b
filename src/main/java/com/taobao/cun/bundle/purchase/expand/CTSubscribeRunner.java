/*
 * Wires the custom purchase subscribers into the event center for the given context. Event ids
 * 1018, 1019 and 1008 are each passed to a first alone, then paired with the quantity-increase,
 * quantity-decrease and address-select subscribers.
 */
package com.taobao.cun.bundle.purchase.expand;

import android.content.Context;

import com.taobao.android.trade.event.EventCenter;
import com.taobao.android.trade.event.EventCenterCluster;

public class CTSubscribeRunner {

    public static void registerSubscribers(Context context) {
        EventCenter eventCenter = EventCenterCluster.a(context);

        eventCenter.a(1018);
        eventCenter.a(1019);
        eventCenter.a(1008);

        eventCenter.a(1018, new CTIncreaseQuantitySubscriber());

        eventCenter.a(1019, new CTDecreaseQuantitySubscriber());

        // 点击地址修改的操作
        eventCenter.a(1008, new CTSelectAddressSubscriber());
    }

}
