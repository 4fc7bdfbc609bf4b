/*
 * Shows the shop promotion detail panel for the event's ShopPromotionDetailComponent, built on the
 * event's Activity, and reports success once show has been called.
 */
package com.taobao.android.purchase.kit.event;

import android.app.Activity;

import com.pnf.dex2jar2;
import com.taobao.android.purchase.kit.view.panel.ShopPromotionDetailPanel;
import com.taobao.android.purchase.protocol.event.AbsSubscriber;
import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ShopPromotionDetailComponent;

public class OpenShopPromotionDetailSubscriber extends AbsSubscriber {

    public OpenShopPromotionDetailSubscriber() {
    }

    @Override
    public EventResult handleEvent(PurchaseEvent event) {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        super.handleEvent(event);

        ShopPromotionDetailComponent component = (ShopPromotionDetailComponent) event.component;
        // The event context must be an Activity, because the panel is constructed from it and
        // other contexts fail this cast.
        Activity activity = (Activity)event.context;
        new ShopPromotionDetailPanel(activity).show(component);
        return EventResult.SUCCESS;
    }
}
