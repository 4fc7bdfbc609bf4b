/*
 * Inverts the checked flag of a generic toggle component for each event and always returns
 * success.
 */
package com.taobao.android.purchase.kit.event;

import com.pnf.dex2jar2;
import com.taobao.android.purchase.protocol.event.AbsSubscriber;
import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.ToggleComponent;

/**
 * 勾选Toggle检查
 *
 */
public class CheckToggleSubscriber extends AbsSubscriber {

    @Override
    public EventResult handleEvent(PurchaseEvent event) {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        super.handleEvent(event);
        ToggleComponent component = (ToggleComponent) event.component;
        // The new value depends only on the current one, so repeated events alternate the state.
        component.setChecked(!component.isChecked());
        return EventResult.SUCCESS;
    }
}
