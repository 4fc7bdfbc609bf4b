package com.taobao.android.detail.sdk.model.node;

import com.alibaba.fastjson.JSONObject;

public class SkuBaseNode extends DetailNode {

    public SkuBaseNode(JSONObject data) {
        super(data);
    }
}
