/*
 * Toast event: after BaseEvent reads the shared fields, takes the text to show from the "msg" key.
 */
package com.taobao.order.sdk.template.event;

import com.alibaba.fastjson.JSONObject;

/**
 * toast 事件类型
 */

public class ToastEvent extends BaseEvent {
    public String getMsg() {
        return msg;
    }

    private String msg;

    static final String JSON_KEY_MSG = "msg";

    @Override
    public void readFromJson( JSONObject json) {
        super.readFromJson(json);
        try {
            msg = json.getString(JSON_KEY_MSG);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
