package com.taobao.android.detail.sdk.model.node;

import com.alibaba.fastjson.JSONObject;

public class RateNode extends DetailNode {

    public RateNode(JSONObject data) {
        super(data);
    }
}
