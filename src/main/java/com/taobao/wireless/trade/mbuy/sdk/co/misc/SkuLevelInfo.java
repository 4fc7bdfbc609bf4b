package com.taobao.wireless.trade.mbuy.sdk.co.misc;

import com.alibaba.fastjson.JSONObject;

/**
 * One line about an item's SKU level (e.g. its grade) as "name：value", in the given colour:
 * {"name", "value", "color"}.
 */
public class SkuLevelInfo {

    protected JSONObject data;

    public SkuLevelInfo(JSONObject data) {
        this.data = data;
    }

    public String getName() {
        return data.getString("name");
    }

    public String getValue() {
        return data.getString("value");
    }

    /** The colour as "#RRGGBB"; may be empty. */
    public String getColor() {
        return data.getString("color");
    }
}
