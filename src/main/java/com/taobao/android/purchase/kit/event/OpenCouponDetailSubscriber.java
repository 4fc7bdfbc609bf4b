/*
 * Opens the coupon detail panel for the event's CouponComponent and returns SUCCESS once show has
 * been called.
 */
package com.taobao.android.purchase.kit.event;

import android.app.Activity;

import com.pnf.dex2jar2;
import com.taobao.android.purchase.kit.view.panel.CouponPanel;
import com.taobao.android.purchase.protocol.event.AbsSubscriber;
import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.CouponComponent;

public class OpenCouponDetailSubscriber extends AbsSubscriber {

    @Override
    public EventResult handleEvent(PurchaseEvent event) {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        super.handleEvent(event);

        CouponComponent component = (CouponComponent) event.component;
        // The cast requires the event to come from an Activity context; other contexts throw
        // ClassCastException.
        Activity activity = (Activity)event.context;
        new CouponPanel(activity).show(component);
        return EventResult.SUCCESS;
    }
}
