/*
 * On a town-remind update event, clears the component's remind flag and asks the injected
 * navigation protocol to open that component, passing the event's context and the code 16. When no
 * navigation protocol is available nothing changes, yet the event is still reported handled.
 */
package com.taobao.android.purchase.kit.event;

import com.pnf.dex2jar0;
import com.taobao.android.purchase.protocol.event.AbsSubscriber;
import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.purchase.protocol.inject.definition.NavigateProtocol;
import com.taobao.android.trade.event.EventResult;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.InjectEngine;
import com.taobao.tao.purchase.inject.Lazy;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.TownRemindComponent;

public class TownRemindUpdateSubscriber extends AbsSubscriber<PurchaseEvent> {

    /**
     * Filled in by InjectEngine in the constructor; get() may return null, which handleEvent
     * checks before each use.
     */
    @ExternalInject
    public Lazy<NavigateProtocol> navigateProtocol;

    public TownRemindUpdateSubscriber() {
        InjectEngine.inject(this);
    }

    @Override
    public EventResult handleEvent(PurchaseEvent purchaseEvent) {
        dex2jar0.setFlag(dex2jar0.isEnabled() ? 1 : 0);
        if (navigateProtocol.get() != null) {
            TownRemindComponent component = (TownRemindComponent) purchaseEvent.component;
            component.setNeedRemind(false);
            navigateProtocol.get().navigateToComponent(purchaseEvent.context, component, 16);
        }
        return EventResult.HANDLED;
    }
}
