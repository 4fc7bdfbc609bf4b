/*
 * Shows a multi-select panel for the event's MultiSelectComponent and reports success right after
 * the show call.
 */
package com.taobao.android.purchase.kit.event;

import android.app.Activity;

import com.pnf.dex2jar2;
import com.taobao.android.purchase.kit.view.panel.MultiSelectPanel;
import com.taobao.android.purchase.protocol.event.AbsSubscriber;
import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.MultiSelectComponent;

public class MultiSelectSubscriber extends AbsSubscriber {

    @Override
    public EventResult handleEvent(PurchaseEvent event) {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        super.handleEvent(event);
        MultiSelectComponent multiSelectComponent = (MultiSelectComponent) event.component;
        // The event context must be an Activity, since the panel constructor receives the cast
        // value.
        new MultiSelectPanel((Activity) event.context).show(multiSelectComponent);
        return EventResult.SUCCESS;
    }
}
