/*
 * Gives read access to an order-group heading's title, kept in the component's fields.
 */
package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;

/**
 * The heading of a group of orders (fields: title).
 */
public class OrderGroupComponent extends Component {

    /**
     * BuyEngine builds this for components tagged ORDER_GROUP, unless its parse rule supplies one
     * first.
     */
    public OrderGroupComponent(JSONObject json, BuyEngine engine) {
        super(json, engine);
    }

    public String getTitle() {
        return fields.getString("title");
    }
}
