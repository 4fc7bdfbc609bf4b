/*
 * Shows a rich select panel for the event's RichSelectComponent and returns success after the show
 * call.
 */
package com.taobao.android.purchase.kit.event;

import android.app.Activity;

import com.pnf.dex2jar2;
import com.taobao.android.purchase.kit.view.panel.RichSelectPanel;
import com.taobao.android.purchase.protocol.event.AbsSubscriber;
import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.RichSelectComponent;

public class RichSelectSubscriber extends AbsSubscriber {

    @Override
    public EventResult handleEvent(PurchaseEvent event) {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        super.handleEvent(event);
        RichSelectComponent multiSelectComponent = (RichSelectComponent) event.component;
        // The event context is cast to Activity for the panel constructor, so events from any
        // other Context type fail here.
        new RichSelectPanel((Activity) event.context).show(multiSelectComponent);
        return EventResult.SUCCESS;
    }
}
