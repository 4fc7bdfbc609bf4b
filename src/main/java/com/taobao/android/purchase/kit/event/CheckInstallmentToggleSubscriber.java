/*
 * Toggles the checked flag of an installment toggle component each time its event fires, then
 * reports success.
 */
package com.taobao.android.purchase.kit.event;

import com.pnf.dex2jar2;
import com.taobao.android.purchase.protocol.event.AbsSubscriber;
import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.InstallmentToggleComponent;

public class CheckInstallmentToggleSubscriber extends AbsSubscriber {

    @Override
    public EventResult handleEvent(PurchaseEvent event) {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        super.handleEvent(event);

        InstallmentToggleComponent component = (InstallmentToggleComponent) event.component;
        // Reads and negates in one step, so two events in a row return the flag to where it
        // started.
        component.setChecked(!component.isChecked());
        return EventResult.SUCCESS;
    }
}
