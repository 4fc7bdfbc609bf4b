/*
 * Buyer data built from a JSON node. The base DetailNode receives the raw JSON first, then four
 * string fields are copied from keys of the same name. Missing or null values become empty
 * strings.
 */
package com.taobao.tao.detail.node;

import com.alibaba.fastjson.JSONObject;
import com.taobao.tao.detail.util.DetailModelUtils;

public class BuyerNode extends DetailNode {

    public String userId;
    public String bucketId;
    public String taobaoMemberLevel;
    public String tmallMemberLevel;

    public BuyerNode(JSONObject dataJson) {
        // Calls the base constructor with the raw JSON before any field is read. A null dataJson
        // would fail at the first getString below.
        super(dataJson);
        this.userId = DetailModelUtils.nullToEmpty(dataJson.getString("userId"));
        this.bucketId = DetailModelUtils.nullToEmpty(dataJson.getString("bucketId"));
        this.taobaoMemberLevel = DetailModelUtils.nullToEmpty(dataJson.getString("taobaoMemberLevel"));
        this.tmallMemberLevel = DetailModelUtils.nullToEmpty(dataJson.getString("tmallMemberLevel"));
    }
}
