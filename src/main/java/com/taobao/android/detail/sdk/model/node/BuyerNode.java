/*
 * Reads the buyer's id from the node JSON; a missing key leaves buyerId null.
 */
package com.taobao.android.detail.sdk.model.node;

import com.alibaba.fastjson.JSONObject;

/**
 * 买家节点
 */
public class BuyerNode extends DetailNode {

    public String buyerId;

    public BuyerNode(JSONObject data) {
        super(data);
        buyerId = this.data.getString("buyerId");
    }
}
