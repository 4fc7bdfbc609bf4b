/*
 * Code 0 finishes the activity held in HandlerParam and claims the event. With no activity, or for
 * any other code, it returns false.
 */
package com.taobao.order.event;

import com.taobao.android.order.kit.event.EventParam;

/**
 * <p>描述：处理Back事件</p>
 */

public class EventPageBack extends AbsOrderSubscriber {

    public EventPageBack(HandlerParam handlerParam) {
        super(handlerParam);
    }

    @Override
    protected boolean handleAction(int code, EventParam order, HandlerParam handlerParam) {
        boolean iscollect = false;
        if (code == 0 && handlerParam.getAct() != null) {
            handlerParam.getAct().finish();
            iscollect = true;
        }
        return iscollect;
    }
}
