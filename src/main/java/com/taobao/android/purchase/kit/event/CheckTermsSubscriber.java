/*
 * Flips the checked state of a terms component on each event and reports success.
 */
package com.taobao.android.purchase.kit.event;

import com.pnf.dex2jar2;
import com.taobao.android.purchase.protocol.event.AbsSubscriber;
import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.TermsComponent;

/**
 * 条款勾选
 * CheckTermsSubscriber
 *
 */
public class CheckTermsSubscriber extends AbsSubscriber {
    @Override
    public EventResult handleEvent(PurchaseEvent event) {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        super.handleEvent(event);
        TermsComponent component = (TermsComponent) event.component;
        ((TermsComponent) event.component).setChecked(!component.isChecked());
        return EventResult.SUCCESS;
    }


}
