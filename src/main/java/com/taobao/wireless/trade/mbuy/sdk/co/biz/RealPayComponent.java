package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;

/**
 * The amount the order comes to (tag "realPay"; fields: title, price), shown in the bottom bar as
 * the title followed by the price.
 */
public class RealPayComponent extends Component {

    public RealPayComponent(JSONObject json, BuyEngine engine) {
        super(json, engine);
    }

    /** The title put before the price. */
    public String getTitle() {
        return fields.getString("title");
    }

    /** The price as the answer writes it ("12.50"). */
    public String getPrice() {
        return fields.getString("price");
    }
}
