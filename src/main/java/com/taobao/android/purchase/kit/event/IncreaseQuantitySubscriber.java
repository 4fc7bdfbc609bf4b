/*
 * Handles a plus action on a quantity component. It calls increase while the quantity is below the
 * maximum; otherwise it shows a short centered toast. Success is returned in both cases.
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
 * 数量加处理
 * IncreaseQuantitySubscriber
 *
 */
public class IncreaseQuantitySubscriber extends AbsSubscriber {

    @Override
    public EventResult handleEvent(PurchaseEvent event) {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        super.handleEvent(event);
        QuantityComponent quantityComponent = (QuantityComponent) event.component;
        // Strict less-than: with a maximum of 5, a quantity of 4 calls increase and a quantity of
        // 5 shows the toast.
        if (quantityComponent.getQuantity() < quantityComponent.getMaxQuantity()) {
            quantityComponent.increase();
        } else {
            Toast msgToast = Toast.makeText(event.context, "已达到最大购买数量", Toast.LENGTH_SHORT);
            msgToast.setGravity(Gravity.CENTER | Gravity.CENTER, 0, 0);
            msgToast.show();
        }
        return EventResult.SUCCESS;
    }
}
