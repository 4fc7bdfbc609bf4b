package com.taobao.wireless.trade.mcart.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mcart.sdk.co.Component;

/**
 * The banner at the top of the cart (tag "banner"). Its values are in fields; the accessors that the
 * cart screens call on it are not written yet.
 */
public class BannerComponent extends Component {

    public BannerComponent(JSONObject json) {
        super(json);
    }
}
