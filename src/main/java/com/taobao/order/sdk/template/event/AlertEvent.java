/*
 * Alert event: after BaseEvent reads the shared event type and params, it pulls the title, message
 * and the id of a follow-up event from the same JSON object.
 */
package com.taobao.order.sdk.template.event;

import com.alibaba.fastjson.JSONObject;

/**
 * alert类型事件
 */

public class AlertEvent extends BaseEvent {

    private String nextEventId;
    private String title;
    private String msg;

    @Override
    public void readFromJson(JSONObject json) {
        super.readFromJson(json);
        try {
            // fastjson's getString returns null for an absent key, so any missing entry simply
            // leaves its field null.
            nextEventId = json.getString("nextEventId");
            msg = json.getString("msg");
            title = json.getString("title");
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getNextEventId() {
        return nextEventId;
    }

    public String getTitle() {
        return title;
    }

    public String getMsg() {
        return msg;
    }
}
