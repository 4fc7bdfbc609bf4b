package com.taobao.android.detail.sdk.model.node;

import com.alibaba.fastjson.JSONObject;

public class PriceNode extends DetailNode {

    public PriceNode(JSONObject data) {
        super(data);
    }
}
