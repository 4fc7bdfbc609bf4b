package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;

/**
 * The choice of the number of instalments (fields: title, desc).
 */
public class InstallmentPickerComponent extends Component {

    public InstallmentPickerComponent(JSONObject json, BuyEngine engine) {
        super(json, engine);
    }

    /** The title. */
    public String b() {
        return fields.getString("title");
    }

    /** The chosen plan as shown. */
    public String c() {
        return fields.getString("desc");
    }
}
