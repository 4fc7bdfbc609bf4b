package com.taobao.android.detail.sdk.model.node;

import com.alibaba.fastjson.JSONObject;

public class SkuCoreNode extends DetailNode {

    public SkuCoreNode(JSONObject data) {
        super(data);
    }
}
