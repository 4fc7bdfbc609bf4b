/*
 * Opens an installation-address panel for the event's ServiceAddressComponent and returns SUCCESS
 * as soon as show has been called.
 */
package com.taobao.android.purchase.kit.event;

import android.app.Activity;

import com.pnf.dex2jar2;
import com.taobao.android.purchase.kit.view.panel.InstallationAddressPanel;
import com.taobao.android.purchase.protocol.event.AbsSubscriber;
import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ServiceAddressComponent;

public class InstallationAddressSubscriber extends AbsSubscriber {

    @Override
    public EventResult handleEvent(PurchaseEvent event) {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        super.handleEvent(event);

        ServiceAddressComponent component = (ServiceAddressComponent) event.component;
        // The event context is cast to Activity because the panel is constructed from one; any
        // other Context type throws here.
        Activity activity = (Activity) event.context;
        new InstallationAddressPanel(activity).show(component);
        return EventResult.SUCCESS;
    }
}
