/*
 * On code 11, opens the logistics page for the storage component's main order and seller, then
 * records "logisticsholder" click params. It runs on the main thread.
 */
package com.taobao.order.event;

import android.text.TextUtils;

import com.taobao.android.order.kit.event.EventParam;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.order.helper.NavigateHelper;

public class EventLogistic extends AbsOrderSubscriber {
    public EventLogistic(HandlerParam handlerParam) {
        super(handlerParam);
    }

    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }

    @Override
    protected boolean handleAction(int code, EventParam order, HandlerParam handlerParam) {
        boolean iscollect = false;
        if (11 == code) {
            String orderId = order.getStorageComponent() == null ? "" : order.getStorageComponent().getMainOrderId();
            // A missing storage component or an empty main order id leaves the event unclaimed and
            // skips navigation.
            if (TextUtils.isEmpty(orderId)) {
                iscollect = false;
            } else {
                // The storage component is non-null here, because a null one would have produced
                // an empty id above.
                NavigateHelper.navigate2Logistic(handlerParam.getAct(), orderId, order.getStorageComponent().getSellerId());
                setParams(new String[]{"logisticsholder",
                        "orderId=" + (TextUtils.isEmpty(orderId) ? "" : orderId)});
                iscollect = true;
            }
        }
        return iscollect;
    }
}
