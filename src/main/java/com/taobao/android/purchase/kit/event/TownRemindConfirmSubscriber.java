/*
 * Marks the event's town-remind component as confirmed and clears its need-to-remind flag, then
 * reports the event handled; the component must be a TownRemindComponent or the cast throws.
 */
package com.taobao.android.purchase.kit.event;

import com.pnf.dex2jar2;
import com.taobao.android.purchase.protocol.event.AbsSubscriber;
import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.TownRemindComponent;

public class TownRemindConfirmSubscriber extends AbsSubscriber<PurchaseEvent> {

    @Override
    public EventResult handleEvent(PurchaseEvent purchaseEvent) {
        dex2jar2.setFlag(dex2jar2.isEnabled() ? 1 : 0);
        TownRemindComponent component = (TownRemindComponent) purchaseEvent.component;
        component.setNeedRemind(false);
        component.setConfirmed(true);

        return EventResult.HANDLED;
    }
}
