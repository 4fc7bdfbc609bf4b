package com.taobao.wireless.trade.mbuy.sdk.co.basic;

import com.alibaba.fastjson.JSONObject;

/**
 * One cell of a table in the order: {"value", "css"}.
 */
public class TableSlot {

    protected JSONObject data;

    public TableSlot(JSONObject data) {
        this.data = data;
    }

    public String getValue() {
        return data.getString("value");
    }

    /** The text style; null for the plain style. */
    public TextStyle getStyle() {
        JSONObject css = data.getJSONObject("css");
        return css != null ? new TextStyle(css) : null;
    }
}
