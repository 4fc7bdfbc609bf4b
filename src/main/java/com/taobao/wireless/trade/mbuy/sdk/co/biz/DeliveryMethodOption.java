package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.SelectOption;

/**
 * One way of delivering the order that the buyer may choose: {"id", "name", "value"}.
 */
public class DeliveryMethodOption extends SelectOption {

    public DeliveryMethodOption(JSONObject data) {
        super(data);
    }
}
