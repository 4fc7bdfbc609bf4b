package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;

/**
 * The total of one shop order: item count, weight and price (fields: quantity, weight, price, currencySymbol).
 */
public class OrderPayComponent extends Component {

    public OrderPayComponent(JSONObject json, BuyEngine engine) {
        super(json, engine);
    }

    public int getQuantity() {
        return fields.getIntValue("quantity");
    }

    /** The weight in kilograms as text; null when the order has none. */
    public String getWeight() {
        return fields.getString("weight");
    }

    public String getPrice() {
        return fields.getString("price");
    }

    public String getCurrencySymbol() {
        String symbol = fields.getString("currencySymbol");
        return symbol != null ? symbol : "\u00a5";
    }
}
