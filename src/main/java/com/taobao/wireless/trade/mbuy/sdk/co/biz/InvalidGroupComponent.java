package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;

/**
 * The heading of the items that cannot be bought in this order (fields: title).
 */
public class InvalidGroupComponent extends Component {

    public InvalidGroupComponent(JSONObject json, BuyEngine engine) {
        super(json, engine);
    }

    /** The heading text. */
    public String getTitle() {
        return fields.getString("title");
    }
}
