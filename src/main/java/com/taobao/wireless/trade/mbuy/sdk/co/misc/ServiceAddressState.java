package com.taobao.wireless.trade.mbuy.sdk.co.misc;

import com.alibaba.fastjson.JSONObject;

/**
 * The state of the installation address choice: {"text"}, what to tell the buyer.
 */
public class ServiceAddressState {

    protected JSONObject data;

    public ServiceAddressState(JSONObject data) {
        this.data = data;
    }

    /** The text for the buyer. */
    public String getText() {
        return data.getString("text");
    }
}
