package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;

/**
 * The heading of one shop order: the shop name and its icon (fields: title, icon).
 */
public class OrderInfoComponent extends Component {

    public OrderInfoComponent(JSONObject json, BuyEngine engine) {
        super(json, engine);
    }

    public String getTitle() {
        return fields.getString("title");
    }

    /** The icon address; null when the shop has none. */
    public String getIcon() {
        return fields.getString("icon");
    }
}
