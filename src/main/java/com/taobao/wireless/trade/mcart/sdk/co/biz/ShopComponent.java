package com.taobao.wireless.trade.mcart.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mcart.sdk.co.Component;

/**
 * The shop heading of a group of cart items (tag "shop"). Its values are in fields; the accessors that the
 * cart screens call on it are not written yet.
 */
public class ShopComponent extends Component {

    public ShopComponent(JSONObject json) {
        super(json);
    }
}
