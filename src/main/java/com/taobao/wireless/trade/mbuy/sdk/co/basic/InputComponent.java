package com.taobao.wireless.trade.mbuy.sdk.co.basic;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;

/**
 * A text the buyer types for the order, such as a message to the seller (fields: title,
 * placeholder, value, plugin). The typed text is kept in value and goes with the order.
 */
public class InputComponent extends Component {

    public InputComponent(JSONObject json, BuyEngine engine) {
        super(json, engine);
    }

    /** The title; may be empty. */
    public String getTitle() {
        return fields.getString("title");
    }

    /** Keeps the typed text. */
    public void setValue(String value) {
        fields.put("value", value);
    }

    /** The hint shown while nothing is typed. */
    public String getPlaceholder() {
        return fields.getString("placeholder");
    }

    /** The text typed so far. */
    public String getValue() {
        return fields.getString("value");
    }

    /** What the input is for: CONTACTS for a phone number, else EMPTY. */
    public InputComponentPlugin getPlugin() {
        return InputComponentPlugin.fromString(fields.getString("plugin"));
    }
}
