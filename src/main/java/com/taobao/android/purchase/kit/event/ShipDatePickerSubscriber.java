/*
 * Opens a ship-date picker panel for the event's ShipDatePickerComponent and reports success right
 * after show is called.
 */
package com.taobao.android.purchase.kit.event;

import android.app.Activity;

import com.pnf.dex2jar2;
import com.taobao.android.purchase.kit.view.panel.ShipDatePickerPanel;
import com.taobao.android.purchase.protocol.event.AbsSubscriber;
import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ShipDatePickerComponent;

public class ShipDatePickerSubscriber extends AbsSubscriber {

    @Override
    public EventResult handleEvent(PurchaseEvent event) {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        super.handleEvent(event);

        ShipDatePickerComponent component = (ShipDatePickerComponent) event.component;
        // The event context is cast to Activity because the panel is built from one; other Context
        // types throw here.
        Activity activity = (Activity)event.context;
        new ShipDatePickerPanel(activity).show(component);
        return EventResult.SUCCESS;
    }
}
