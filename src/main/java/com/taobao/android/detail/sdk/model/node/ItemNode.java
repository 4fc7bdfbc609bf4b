package com.taobao.android.detail.sdk.model.node;

import com.alibaba.fastjson.JSONObject;

public class ItemNode extends DetailNode {

    public ItemNode(JSONObject data) {
        super(data);
    }
}
