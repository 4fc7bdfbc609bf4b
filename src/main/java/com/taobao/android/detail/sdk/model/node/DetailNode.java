package com.taobao.android.detail.sdk.model.node;

import com.alibaba.fastjson.JSONObject;

/**
 * 详情数据节点的基类：保存节点自己的 JSON 数据
 */
public class DetailNode {

    /**
     * The node's JSON object as handed in, never null (a null becomes an empty object).
     */
    public JSONObject data;

    public DetailNode(JSONObject data) {
        this.data = data == null ? new JSONObject() : data;
    }
}
