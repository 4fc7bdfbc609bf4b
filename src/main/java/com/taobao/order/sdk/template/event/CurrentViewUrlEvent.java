/*
 * currentViewUrl event: reads the shared event type and params through BaseEvent, then takes the
 * target address from the "url" key of the same JSON object.
 */
package com.taobao.order.sdk.template.event;

import com.alibaba.fastjson.JSONObject;

/**
 * currentViewUrl 事件
 */

public class CurrentViewUrlEvent extends BaseEvent {

    private final static String JSON_KEY_URL = "url";

    public String url;

    @Override
    public void readFromJson(JSONObject json) {
        super.readFromJson(json);
        try {
            url = json.getString(JSON_KEY_URL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
