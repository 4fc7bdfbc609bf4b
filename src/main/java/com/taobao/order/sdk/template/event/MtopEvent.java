/*
 * mtop event: after the shared type and params are read, takes the API name and its version from
 * the "api" and "v" keys of the event JSON.
 */
package com.taobao.order.sdk.template.event;

import com.alibaba.fastjson.JSONObject;

/**
 * mtop 类型的事件
 */

public class MtopEvent extends BaseEvent {

    private static final String JSON_KEY_V = "v";
    private static final String JSON_KEY_API = "api";

    public String getV() {
        return v;
    }

    public String getApi() {
        return api;
    }

    private String v;
    private String api;

    @Override
    public void readFromJson( JSONObject json) {
        super.readFromJson(json);
        // Both are reset first, so a failed or repeated read never keeps values from an earlier
        // JSON object.
        v = null;
        api = null;
        try {
            v = json.getString(JSON_KEY_V);
            api = json.getString(JSON_KEY_API);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
}
