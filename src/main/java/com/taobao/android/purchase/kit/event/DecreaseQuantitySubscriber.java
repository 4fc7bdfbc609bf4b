/*
 * Handles a minus action on a quantity component. It calls decrease unless the quantity already
 * equals the minimum; in that case it shows a short centered toast instead. Success is returned
 * either way.
 */
package com.taobao.android.purchase.kit.event;

import android.view.Gravity;
import android.widget.Toast;

import com.pnf.dex2jar2;
import com.taobao.android.purchase.protocol.event.AbsSubscriber;
import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.QuantityComponent;

/**
 * 数量减处理
 * DecreaseQuantitySubscriber
 */
public class DecreaseQuantitySubscriber extends AbsSubscriber {

    public DecreaseQuantitySubscriber() {
    }

    @Override
    public EventResult handleEvent(PurchaseEvent event) {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        super.handleEvent(event);
        QuantityComponent quantityComponent = (QuantityComponent) event.component;
        // The check uses != rather than >. With a minimum of 1, a quantity of 3 calls decrease,
        // and a quantity of 1 shows the toast.
        if (quantityComponent.getQuantity() != quantityComponent.getMinQuantity()) {
            quantityComponent.decrease();
        } else {
            Toast msgToast = Toast.makeText(event.context, "当前已经是最小购买数量", Toast.LENGTH_SHORT);
            msgToast.setGravity(Gravity.CENTER | Gravity.CENTER, 0, 0);
            msgToast.show();
        }
        return EventResult.SUCCESS;
    }
}
