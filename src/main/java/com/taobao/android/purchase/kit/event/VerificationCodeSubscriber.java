/*
 * Counts verification-code requests: each event handled here raises the component's request count
 * by one, for example from 2 to 3, after the base handler has run, and the new count is stored
 * back on the component.
 */
package com.taobao.android.purchase.kit.event;

import com.pnf.dex2jar2;
import com.taobao.android.purchase.protocol.event.AbsSubscriber;
import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.VerificationCodeComponent;

public class VerificationCodeSubscriber extends AbsSubscriber<PurchaseEvent> {

    @Override public EventResult handleEvent(PurchaseEvent purchaseEvent) {
        dex2jar2.setFlag(dex2jar2.isEnabled() ? 1 : 0);
        super.handleEvent(purchaseEvent);
        VerificationCodeComponent component = (VerificationCodeComponent) purchaseEvent.component;
        int requestCount = component.getRequestCount();
        requestCount++;
        component.setRequestCount(requestCount);
        return EventResult.HANDLED;
    }
}
