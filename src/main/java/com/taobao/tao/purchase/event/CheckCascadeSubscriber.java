/*
 * Toggles a cascade row when its event arrives: an unchecked component is expanded and a checked
 * one collapsed, then the purchase screen's view builder reloads its data so the rows show the new
 * state.
 */
package com.taobao.tao.purchase.event;

import com.pnf.dex2jar3;
import com.taobao.android.purchase.protocol.event.AbsSubscriber;
import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.trade.event.EventResult;
import com.taobao.tao.purchase.PurchaseCoreActivity;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.CascadeComponent;

public class CheckCascadeSubscriber extends AbsSubscriber {

    @Override
    public EventResult handleEvent(PurchaseEvent event) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        CascadeComponent component = (CascadeComponent) event.component;
        if (!component.isChecked()) {
            component.expand();
        } else {
            component.collapse();
        }
        ((PurchaseCoreActivity) event.context).viewBuilder.reloadData(true);
        return EventResult.HANDLED;
    }

}
