package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;

/**
 * The shipping date choice of an order: {"selectedText", "selectable"}; selectable is false when
 * every date is full.
 */
public class DeliveryMethodDatePicker {

    protected JSONObject data;

    public DeliveryMethodDatePicker(JSONObject data) {
        this.data = data;
    }

    /** The chosen date as shown; empty while none is chosen. */
    public String getSelectedText() {
        return data.getString("selectedText");
    }

    public boolean isSelectable() {
        return data.getBooleanValue("selectable");
    }
}
