/*
 * Flips the checked state of the coupon component carried by an event, so each event toggles the
 * coupon and reports success.
 */
package com.taobao.android.purchase.kit.event;

import com.pnf.dex2jar2;
import com.taobao.android.purchase.protocol.event.AbsSubscriber;
import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.CouponComponent;

public class CheckCouponSubscriber extends AbsSubscriber {

    public CheckCouponSubscriber() {
    }

    @Override
    public EventResult handleEvent(PurchaseEvent event) {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        super.handleEvent(event);
        CouponComponent component = (CouponComponent) event.component;
        // Negates the current flag, so true becomes false and false becomes true; an event whose
        // component is not a CouponComponent throws ClassCastException at the cast above.
        component.setChecked(!component.isChecked());
        return EventResult.SUCCESS;
    }
}
