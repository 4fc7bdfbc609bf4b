package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;

/**
 * One address where a bought item may be installed: {"id", "fullName", "mobile", "isDefault",
 * "valid", "addressDetail"}.
 */
public class ServiceAddressOption {

    protected JSONObject data;

    public ServiceAddressOption(JSONObject data) {
        this.data = data;
    }

    /** The id. */
    public String getId() {
        return data.getString("id");
    }

    /** The contact's name. */
    public String getFullName() {
        return data.getString("fullName");
    }

    /** The contact's phone. */
    public String getMobile() {
        return data.getString("mobile");
    }

    /** Whether it is the buyer's default address. */
    public boolean isDefault() {
        return data.getBooleanValue("isDefault");
    }

    /** Whether the item can be installed there. */
    public boolean isValid() {
        return !data.containsKey("valid") || data.getBooleanValue("valid");
    }

    /** The full address. */
    public String getAddressDetail() {
        return data.getString("addressDetail");
    }
}
