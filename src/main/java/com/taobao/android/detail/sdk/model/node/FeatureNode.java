package com.taobao.android.detail.sdk.model.node;

import com.alibaba.fastjson.JSONObject;

public class FeatureNode extends DetailNode {

    public FeatureNode(JSONObject data) {
        super(data);
    }
}
