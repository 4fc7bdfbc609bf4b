/*
 * Opens a gift picker panel for the event's ActivityComponent and reports success once show has
 * been called.
 */
package com.taobao.android.purchase.kit.event;

import android.app.Activity;

import com.pnf.dex2jar2;
import com.taobao.android.purchase.kit.view.panel.GiftPickerPanel;
import com.taobao.android.purchase.protocol.event.AbsSubscriber;
import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ActivityComponent;

public class SelectGiftSubscriber extends AbsSubscriber {

    @Override
    public EventResult handleEvent(PurchaseEvent event) {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        super.handleEvent(event);

        ActivityComponent component = (ActivityComponent) event.component;
        // The event context must be an Android Activity, because the panel is constructed from it
        // and other contexts fail this cast.
        Activity activity = (Activity)event.context;
        new GiftPickerPanel(activity).show(component);
        return EventResult.SUCCESS;
    }
}
