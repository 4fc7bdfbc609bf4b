package com.taobao.android.detail.sdk.model.node;

import com.alibaba.fastjson.JSONObject;

public class VerticalNode extends DetailNode {

    public VerticalNode(JSONObject data) {
        super(data);
    }
}
