/*
 * Reads a presale JSON object into a status, start and end times, and two texts, storing the
 * "text" key as prefixText.
 */
package com.taobao.tao.detail.node;

import com.alibaba.fastjson.JSONObject;
import com.taobao.tao.detail.util.DetailModelUtils;

/**
 * 预售
 */
public class PresaleNode extends DetailNode {
    public int status;

    public long startTime;

    public long endTime;

    public String prefixText;

    public String extraText;

    public PresaleNode(JSONObject root){
        super(root);

        //字段缺失时保留默认值
        Integer stat = root.getInteger("status");
        if (stat != null){
            status = stat;
        }
        Long start = root.getLong("startTime");
        if (start != null){
            startTime = start;
        }
        Long end = root.getLong("endTime");
        if (end != null){
            endTime = end;
        }
        // Absent numeric keys leave status and the times at 0; both texts pass through
        // nullToEmpty.
        prefixText = DetailModelUtils.nullToEmpty(root.getString("text"));
        extraText = DetailModelUtils.nullToEmpty(root.getString("extraText"));
    }
}
