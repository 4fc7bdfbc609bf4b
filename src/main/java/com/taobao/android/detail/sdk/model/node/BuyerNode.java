package com.taobao.android.detail.sdk.model.node;

import com.alibaba.fastjson.JSONObject;

public class BuyerNode extends DetailNode {

    public BuyerNode(JSONObject data) {
        super(data);
    }
}
