/*
 * Quantity-decrease subscriber that defers fully to the kit's DecreaseQuantitySubscriber;
 * CTSubscribeRunner registers it under event id 1019.
 */
package com.taobao.cun.bundle.purchase.expand;

import com.taobao.android.purchase.kit.event.DecreaseQuantitySubscriber;
import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.trade.event.EventResult;

public class CTDecreaseQuantitySubscriber extends DecreaseQuantitySubscriber {
    @Override
    public EventResult handleEvent(PurchaseEvent event) {
        return super.handleEvent(event);
    }
}
