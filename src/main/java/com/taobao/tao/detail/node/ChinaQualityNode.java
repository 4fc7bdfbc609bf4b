/*
 * Quality-badge data read from a JSON node. The text fields default to empty strings, and the
 * start and end times default to 0 when they cannot be read.
 */
package com.taobao.tao.detail.node;

import com.alibaba.fastjson.JSONObject;
import com.taobao.tao.detail.util.DetailModelUtils;

public class ChinaQualityNode extends DetailNode{
    public ChinaQualityNode(JSONObject dataJson) {
        super(dataJson);
        this.location = DetailModelUtils.nullToEmpty(dataJson.getString("location"));
        this.slogan = DetailModelUtils.nullToEmpty(dataJson.getString("slogan"));

        try {
            // Key missing or null gives 0 here. The catch also maps a value that cannot be
            // converted to a long to 0, so a bad timestamp does not abort construction.
            this.startTime = dataJson.getLongValue("startTime");
        } catch (Exception ex) {
            this.startTime = 0;
        }

        try {
            this.endTime = dataJson.getLongValue("endTime");
        } catch (Exception ex) {
            this.endTime = 0;
        }
    }

    public String location;
    public String slogan;
    public long startTime;
    public long endTime;
}
