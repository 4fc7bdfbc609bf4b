package com.taobao.android.detail.sdk.model.node;

import com.alibaba.fastjson.JSONObject;

/**
 * 特征节点：页面的开关
 */
public class FeatureNode extends DetailNode {

    /** the detail page's own features are on */
    public boolean enabled;
    /** the item has content of its own kind (shown in place of the plain description) */
    public boolean hasSpecialContent;
    /** the item sells in a seckill (its bottom bar takes the template's seckill rule) */
    public boolean seckill;

    public FeatureNode(JSONObject data) {
        super(data);
        enabled = this.data.getBooleanValue("enabled");
        hasSpecialContent = this.data.getBooleanValue("hasSpecialContent");
        seckill = this.data.getBooleanValue("seckill");
    }
}
