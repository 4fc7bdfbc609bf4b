/*
 * Event with fixed id 20701 that updates the bottom bar of a waiting Jhs activity; it has no
 * constructor, so bottombarParams, and with it getParam, stays null until assigned.
 */
package com.taobao.android.detail.sdk.event.jhs;

import com.taobao.android.detail.sdk.event.params.UpdateJhsWaitingBottombarParams;
import com.taobao.android.trade.event.Event;

/**
 * 更新聚划算待开始活动底栏事件
 *
 */

public class UpdateJhsWaitingBottomBarEvent implements Event{

    public UpdateJhsWaitingBottombarParams bottombarParams;

    @Override
    public int getEventId() {
        return 20701;
    }

    @Override
    public Object getParam() {
        return bottombarParams;
    }
}
