/*
 * Wraps a detail answer node and adds nothing beyond what the DetailNode constructor reads.
 */
package com.taobao.android.detail.sdk.model.node;

import com.alibaba.fastjson.JSONObject;

public class WeAppNode extends DetailNode {

    public WeAppNode(JSONObject data) {
        super(data);
    }
}
