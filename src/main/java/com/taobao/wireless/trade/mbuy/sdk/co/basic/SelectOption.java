package com.taobao.wireless.trade.mbuy.sdk.co.basic;

import com.alibaba.fastjson.JSONObject;

/**
 * One option of a choice in the order data: {"id", "name", "value"}.
 */
public class SelectOption {

    protected JSONObject data;

    public SelectOption(JSONObject data) {
        this.data = data;
    }

    public String getId() {
        return data.getString("id");
    }

    public String getName() {
        return data.getString("name");
    }

    /** What choosing the option sends; its id unless the data gives a value. */
    public String getValue() {
        String value = data.getString("value");
        return value != null ? value : getId();
    }
}
