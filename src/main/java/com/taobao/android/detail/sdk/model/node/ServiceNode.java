package com.taobao.android.detail.sdk.model.node;

import com.alibaba.fastjson.JSONObject;

public class ServiceNode extends DetailNode {

    public ServiceNode(JSONObject data) {
        super(data);
    }
}
