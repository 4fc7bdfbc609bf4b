package com.taobao.wireless.trade.mbuy.sdk.co.basic;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;

/**
 * A titled date choice (fields: title, and the chosen date as text in desc, absent while none is chosen).
 */
public class DatePickerComponent extends Component {

    public DatePickerComponent(JSONObject json, BuyEngine engine) {
        super(json, engine);
    }

    /** The title. */
    public String a() {
        return fields.getString("title");
    }

    /** The chosen date as shown; null while none is chosen. */
    public String e() {
        return fields.getString("desc");
    }
}
