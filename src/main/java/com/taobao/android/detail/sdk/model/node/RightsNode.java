package com.taobao.android.detail.sdk.model.node;

import com.alibaba.fastjson.JSONObject;

public class RightsNode extends DetailNode {

    public RightsNode(JSONObject data) {
        super(data);
    }
}
