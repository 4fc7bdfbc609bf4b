package com.taobao.wireless.trade.mcart.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mcart.sdk.co.Component;

/**
 * One item in the cart (tag "item"). Its values are in fields; the accessors that the
 * cart screens call on it are not written yet.
 */
public class ItemComponent extends Component {

    public ItemComponent(JSONObject json) {
        super(json);
    }
}
