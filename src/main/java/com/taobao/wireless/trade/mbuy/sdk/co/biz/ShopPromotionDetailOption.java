package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;

/**
 * One promotion of a shop in the order (icon, title, value).
 */
public class ShopPromotionDetailOption {

    protected JSONObject data;

    public ShopPromotionDetailOption(JSONObject data) {
        this.data = data;
    }

    /** The icon address; may be empty. */
    public String getIcon() {
        return data.getString("icon");
    }

    public String getTitle() {
        return data.getString("title");
    }

    public String getValue() {
        return data.getString("value");
    }
}
