package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;

/**
 * What an item of the order costs: price, quantity and weight (fields: price, quantity, weight,
 * currencySymbol).
 */
public class ItemPayComponent extends Component {

    public ItemPayComponent(JSONObject json, BuyEngine engine) {
        super(json, engine);
    }

    public String getPrice() {
        return fields.getString("price");
    }

    public String getQuantity() {
        return fields.getString("quantity");
    }

    /** The weight in kilograms as text; null when the item has none. */
    public String getWeight() {
        return fields.getString("weight");
    }

    public String getCurrencySymbol() {
        String symbol = fields.getString("currencySymbol");
        return symbol != null ? symbol : "\u00a5";
    }
}
