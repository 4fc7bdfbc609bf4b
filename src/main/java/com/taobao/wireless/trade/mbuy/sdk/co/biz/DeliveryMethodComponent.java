package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;

/**
 * How the order is delivered (fields: title, and the chosen method as text in desc, absent while none is chosen).
 */
public class DeliveryMethodComponent extends Component {

    public DeliveryMethodComponent(JSONObject json, BuyEngine engine) {
        super(json, engine);
    }

    /** The chosen method as shown; null while none is chosen. */
    public String b() {
        return fields.getString("desc");
    }

    /** The title. */
    public String h() {
        return fields.getString("title");
    }
}
