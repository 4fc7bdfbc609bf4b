/*
 * Reminder event with fixed id 20702 for a Jhs activity that has not started yet, built either
 * from ready params or from a JSON object.
 */
package com.taobao.android.detail.sdk.event.jhs;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.event.params.RemindJhsWaitingParams;
import com.taobao.android.trade.event.Event;

/**
 * 提醒聚划算待上架活动事件
 *
 */
public class RemindJhsWaitingEvent implements Event{

    public RemindJhsWaitingParams remindParams;

    public RemindJhsWaitingEvent(RemindJhsWaitingParams params){
        remindParams = params;
    }

    /**
     * Reads itemId, startTime, endTime, itemUrl and title; fastjson getLongValue gives 0 for a
     * missing key and getString gives null. Title and itemUrl are set after construction because
     * the params constructor takes only the id and the two times.
     */
    public RemindJhsWaitingEvent(JSONObject jsonObject){
        String itemId = jsonObject.getString("itemId");
        long startTime = jsonObject.getLongValue("startTime");
        long endTime = jsonObject.getLongValue("endTime");
        String itemUrl = jsonObject.getString("itemUrl");
        String title = jsonObject.getString("title");
        remindParams = new RemindJhsWaitingParams(itemId, startTime, endTime);
        remindParams.title = title;
        remindParams.itemUrl = itemUrl;
    }

    @Override
    public int getEventId() {
        return 20702;
    }

    @Override
    public Object getParam() {
        return remindParams;
    }
}
