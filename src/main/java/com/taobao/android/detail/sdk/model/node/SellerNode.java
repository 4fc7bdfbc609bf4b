package com.taobao.android.detail.sdk.model.node;

import com.alibaba.fastjson.JSONObject;

public class SellerNode extends DetailNode {

    public SellerNode(JSONObject data) {
        super(data);
    }
}
