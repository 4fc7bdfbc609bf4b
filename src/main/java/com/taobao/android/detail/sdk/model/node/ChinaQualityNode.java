/*
 * Copies four fields from a JSON object that must not be null, since there is no DetailNode
 * fallback. Missing texts stay null and missing times read as 0.
 */
package com.taobao.android.detail.sdk.model.node;

import com.alibaba.fastjson.JSONObject;

/**
 * 中国质造：产地、口号，以及展示的起止时间（毫秒）。
 */
public class ChinaQualityNode {

    public String location;
    public String slogan;
    public long startTime;
    public long endTime;

    public ChinaQualityNode(JSONObject data) {
        location = data.getString("location");
        slogan = data.getString("slogan");
        startTime = data.getLongValue("startTime");
        endTime = data.getLongValue("endTime");
    }
}
