/*
 * Claims code 7 and does nothing else; it never sets params, so no click is recorded.
 */
package com.taobao.order.event;

import com.taobao.android.order.kit.event.EventParam;

public class EventItemService extends AbsOrderSubscriber {
    public EventItemService(HandlerParam handlerParam) {
        super(handlerParam);
    }

    @Override
    protected boolean handleAction(int code, EventParam order, HandlerParam handlerParam) {
        return code == 7;
    }
}
