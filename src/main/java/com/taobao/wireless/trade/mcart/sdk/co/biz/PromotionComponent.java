package com.taobao.wireless.trade.mcart.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mcart.sdk.co.Component;

/**
 * A promotion shown in the cart (tag "promotion"). Its values are in fields; the accessors that the
 * cart screens call on it are not written yet.
 */
public class PromotionComponent extends Component {

    public PromotionComponent(JSONObject json) {
        super(json);
    }
}
