/*
 * Shows an installment picker panel for the event's InstallmentPickerComponent, built on the
 * event's Activity, and returns SUCCESS after the show call.
 */
package com.taobao.android.purchase.kit.event;

import android.app.Activity;

import com.pnf.dex2jar2;
import com.taobao.android.purchase.kit.view.panel.InstallmentPickerPanel;
import com.taobao.android.purchase.protocol.event.AbsSubscriber;
import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.InstallmentPickerComponent;

public class SelectInstallmentSubscriber extends AbsSubscriber {

    public SelectInstallmentSubscriber() {
    }

    @Override
    public EventResult handleEvent(PurchaseEvent event) {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        super.handleEvent(event);

        InstallmentPickerComponent component = (InstallmentPickerComponent) event.component;
        // Requires the event to originate from an Activity; the panel constructor receives this
        // cast value.
        Activity activity = (Activity)event.context;
        new InstallmentPickerPanel(activity).show(component);
        return EventResult.SUCCESS;
    }
}
