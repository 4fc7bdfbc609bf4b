package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;

/**
 * One coupon the buyer may choose (icon, title, value, desc).
 */
public class CouponOption {

    protected JSONObject data;

    public CouponOption(JSONObject data) {
        this.data = data;
    }

    /** The icon address; may be empty. */
    public String getIcon() {
        return data.getString("icon");
    }

    /** The title. */
    public String getTitle() {
        return data.getString("title");
    }

    /** The value shown, e.g. the amount taken off. */
    public String getValue() {
        return data.getString("value");
    }

    /** The description. */
    public String getDesc() {
        return data.getString("desc");
    }
}
