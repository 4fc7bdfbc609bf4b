/*
 * Event with fixed id 20703 for joining a Jhs activity; it wraps a JoinJhsParams, and getParam
 * returns that object unchanged.
 */
package com.taobao.android.detail.sdk.event.jhs;

import com.taobao.android.detail.sdk.event.params.JoinJhsParams;
import com.taobao.android.trade.event.Event;

/**
 * 参加聚划算活动事件
 *
 */
public class JoinJhsEvent implements Event{

    public JoinJhsParams joinJhsParams;

    public JoinJhsEvent(JoinJhsParams params){
        this.joinJhsParams = params;
    }

    @Override
    public int getEventId() {
        return 20703;
    }

    @Override
    public Object getParam() {
        return joinJhsParams;
    }
}
