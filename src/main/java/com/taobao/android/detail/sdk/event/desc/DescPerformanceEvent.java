/*
 * Description performance event whose id and parameter are whatever the caller assigns to
 * eventType and payload; left unassigned they are 0 and null.
 */
package com.taobao.android.detail.sdk.event.desc;

import com.taobao.android.trade.event.Event;

/**
 * 描述性能数据统计事件
 *
 */

public class DescPerformanceEvent implements Event {

    public int eventType;

    public Object payload;

    @Override
    public int getEventId() {
        return eventType;
    }

    @Override
    public Object getParam() {
        return payload;
    }
}
