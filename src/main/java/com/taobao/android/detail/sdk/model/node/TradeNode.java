package com.taobao.android.detail.sdk.model.node;

import com.alibaba.fastjson.JSONObject;

public class TradeNode extends DetailNode {

    public TradeNode(JSONObject data) {
        super(data);
    }
}
