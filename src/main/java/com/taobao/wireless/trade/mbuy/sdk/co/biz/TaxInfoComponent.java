package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;

/**
 * A tax line of the order (fields: title, desc, value, strikeThrough).
 */
public class TaxInfoComponent extends Component {

    public TaxInfoComponent(JSONObject json, BuyEngine engine) {
        super(json, engine);
    }

    public String getTitle() {
        return fields.getString("title");
    }

    public String getDesc() {
        return fields.getString("desc");
    }

    public String getValue() {
        return fields.getString("value");
    }

    /** Whether the value is shown struck through (the tax is waived). */
    public boolean hasStrikeThrough() {
        return fields.getBooleanValue("strikeThrough");
    }
}
