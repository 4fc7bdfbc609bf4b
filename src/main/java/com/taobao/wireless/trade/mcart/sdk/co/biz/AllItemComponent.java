package com.taobao.wireless.trade.mcart.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mcart.sdk.co.Component;

/**
 * The cart tab that holds all items (tag "allItem"). Its values are in fields; the accessors that the
 * cart screens call on it are not written yet.
 */
public class AllItemComponent extends Component {

    public AllItemComponent(JSONObject json) {
        super(json);
    }
}
