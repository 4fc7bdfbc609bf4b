/*
 * Copies a flash sale's id, remaining time, tip and discount from a JSON object that must not be
 * null. Absent numbers read as 0.
 */
package com.taobao.android.detail.sdk.model.node;

import com.alibaba.fastjson.JSONObject;

/**
 * 抢购活动：活动 id、剩余时间（毫秒）、提示文案和折扣（百分数，如 85）。
 */
public class QiangGouNode {

    /** the sale's phase */
    public enum Status {
        START
    }

    public String activityId;
    public long remainingTime;
    public String tip;
    public float discount;

    public QiangGouNode(JSONObject data) {
        activityId = data.getString("activityId");
        remainingTime = data.getLongValue("remainingTime");
        tip = data.getString("tip");
        // An absent discount reads as 0, which cannot be told apart from a discount explicitly
        // sent as 0.
        discount = data.getFloatValue("discount");
    }
}
