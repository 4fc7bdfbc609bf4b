/*
 * Reads the presale status, start and end times, two text strings and an ordered amount from one
 * JSON object; numbers keep 0 when absent and texts become empty strings instead of null.
 */
package com.taobao.android.detail.sdk.model.node;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.utils.DetailModelUtils;

/**
 * 预售节点
 */
public class PresaleNode extends DetailNode {

    // 预售状态
    public int status;

    // 开始时间
    public long startTime;

    // 结束时间
    public long endTime;

    // 提示文案
    public String text;

    // 附加提示
    public String extraText;

    // 下单数量
    public int orderedItemAmount;

    public PresaleNode(JSONObject object) {
        super(object);
        // fastjson's boxed getters return null for absent keys, so each value is copied only when
        // present, leaving the primitive default of 0.
        final Integer status = object.getInteger("status");
        if (status != null) {
            this.status = status;
        }

        final Long startTime = object.getLong("startTime");
        if (startTime != null) {
            this.startTime = startTime;
        }

        final Long endTime = object.getLong("endTime");
        if (endTime != null) {
            this.endTime = endTime;
        }

        this.text = DetailModelUtils.nullToEmpty(object.getString("text"));
        this.extraText = DetailModelUtils.nullToEmpty(object.getString("extraText"));

        // A present key whose value is null fails on unboxing, and a value that cannot be turned
        // into an integer throws; both are caught and the amount stays 0.
        if (object.containsKey("orderedItemAmount")) {
            try {
                this.orderedItemAmount = object.getInteger("orderedItemAmount");
            } catch (Throwable e) {
            }
        }
    }
}
