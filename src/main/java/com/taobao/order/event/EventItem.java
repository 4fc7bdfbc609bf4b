/*
 * On code 6, passes the event's basic info, storage component and component index to OrderEngine,
 * with a DefaultOpCallback built from the activity and its helper. It then records the basic info
 * code and the main order id as click params.
 */
package com.taobao.order.event;

import android.text.TextUtils;

import com.taobao.android.order.kit.event.EventParam;
import com.taobao.order.OrderEngine;
import com.taobao.order.helper.DefaultOpCallback;
import com.taobao.order.template.BasicInfo;

public class EventItem extends AbsOrderSubscriber {

    public EventItem(HandlerParam handlerParam) {
        super(handlerParam);
    }

    @Override
    protected boolean handleAction(int code, EventParam order, HandlerParam handlerParam) {
        boolean iscollect = false;
        if (6 == code) {
            BasicInfo bi = order.getBasicInfo();
            // Without basic info nothing is triggered or tracked, yet the event is still claimed
            // below.
            if (bi != null) {
                // order.getComponent() must be non-null here, since its index is read.
                OrderEngine.getInstance().triggerEvent(handlerParam.getAct(), bi, null, order.getStorageComponent(), order.getComponent().getIndex(),
                        new DefaultOpCallback(handlerParam.getAct(), handlerParam.getActHelper()));
                String mainOrderId = order.getStorageComponent() == null ? "" : order.getStorageComponent().getMainOrderId();
                // Example: code c and main order id 123 give params {c, "orderId=123"}.
                setParams(new String[]{bi.code, "orderId=" + (TextUtils.isEmpty(mainOrderId) ? "" : mainOrderId)});
            }
            iscollect = true;
        }
        return iscollect;
    }
}
