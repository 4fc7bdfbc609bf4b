/*
 * Quantity-increase subscriber that defers fully to the kit's IncreaseQuantitySubscriber;
 * CTSubscribeRunner registers it under event id 1018.
 */
package com.taobao.cun.bundle.purchase.expand;

import com.taobao.android.purchase.kit.event.IncreaseQuantitySubscriber;
import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.trade.event.EventResult;

public class CTIncreaseQuantitySubscriber extends IncreaseQuantitySubscriber {
    @Override
    public EventResult handleEvent(PurchaseEvent event) {
        return super.handleEvent(event);
    }
}
