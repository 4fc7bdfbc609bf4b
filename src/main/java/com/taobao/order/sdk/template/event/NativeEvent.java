/*
 * Native event: besides the shared type and params, keeps the follow-up event id and copies every
 * other top-level key of the event JSON, with its raw value, into a map for native code to
 * consume.
 */
package com.taobao.order.sdk.template.event;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

/**
 * 原生事件类型
 */

public class NativeEvent extends BaseEvent {

    public HashMap<String, Object> getNativeResponse() {
        return nativeResponse;
    }

    private HashMap<String, Object> nativeResponse;

    public String getNextEventId() {
        return nextEventId;
    }

    private String nextEventId;

    @Override
    public void readFromJson(JSONObject json) {
        super.readFromJson(json);
        // A fresh map is made on each read, so keys from an earlier JSON object do not carry over.
        nativeResponse = new HashMap<String, Object>();
        nextEventId = null;
        try {
            nextEventId = json.getString("nextEventId");
            Iterator<String> iter = json.keySet().iterator();
            while(iter.hasNext()) {
                String key = iter.next();
                // The keys already handled elsewhere are excluded; for example
                // {"eventType":"native","params":{},"nextEventId":"e2","action":"pay"} leaves only
                // {"action":"pay"}.
                if(!"eventType".equals(key) && !"params".equals(key) && !"nextEventId".equals(key)) {
                    nativeResponse.put(key, json.get(key));
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
}
