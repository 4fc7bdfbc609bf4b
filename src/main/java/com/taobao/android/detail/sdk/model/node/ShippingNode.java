package com.taobao.android.detail.sdk.model.node;

import com.alibaba.fastjson.JSONObject;

/**
 * 发货节点：从哪里发货、运费
 */
public class ShippingNode extends DetailNode {

    /** where the item ships from */
    public String from;
    /** the postage as the answer words it */
    public String postage;
    /** the shipping line as one text */
    public String info;

    public ShippingNode(JSONObject data) {
        super(data);
        from = this.data.getString("from");
        postage = this.data.getString("postage");
        info = this.data.getString("info");
    }
}
