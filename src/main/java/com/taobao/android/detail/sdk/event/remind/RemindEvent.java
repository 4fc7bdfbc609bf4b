/*
 * Reminder event with fixed id 29904 that carries the given MsgParams as its parameter; the field
 * is public and can be replaced after construction.
 */
package com.taobao.android.detail.sdk.event.remind;

import com.taobao.android.detail.sdk.event.params.MsgParams;
import com.taobao.android.trade.event.Event;

/**
 * 提醒事件
 *
 */

public class RemindEvent implements Event{

    public MsgParams msgParams;

    public RemindEvent(MsgParams msgParams){
        this.msgParams = msgParams;
    }

    @Override
    public int getEventId() {
        return 29904;
    }

    @Override
    public Object getParam() {
        return msgParams;
    }
}
