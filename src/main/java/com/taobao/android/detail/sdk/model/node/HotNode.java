/*
 * Holds a hot-sale activity's four time points and its two quiz endpoints, read from a JSON object
 * that must not be null. It maps any moment onto a HotItemState by comparing that moment with the
 * time points in order. Missing times read as 0.
 */
package com.taobao.android.detail.sdk.model.node;

import com.alibaba.fastjson.JSONObject;

/**
 * 热卖（秒杀）活动：关注、预热、开抢、结束的时间点（毫秒），以及抢购前答题的问题与答案接口。
 */
public class HotNode {

    /** the item's phase: plain, reminders open, warming up, on sale, over */
    public enum HotItemState {
        NORMAL, REMIND, WARM, SECKILL, FINISH
    }

    public long payAttentionTime;
    public long activityStartTime;
    public long saleStartTime;
    public long activityEndTime;
    public String questionApiUrl;
    public String answerApiUrl;

    public HotNode(JSONObject data) {
        payAttentionTime = data.getLongValue("payAttentionTime");
        activityStartTime = data.getLongValue("activityStartTime");
        saleStartTime = data.getLongValue("saleStartTime");
        activityEndTime = data.getLongValue("activityEndTime");
        questionApiUrl = data.getString("questionApiUrl");
        answerApiUrl = data.getString("answerApiUrl");
    }

    /**
     * Before payAttentionTime NORMAL, then REMIND until activityStartTime, WARM until saleStartTime,
     * SECKILL until activityEndTime, FINISH after it.
     */
    public HotItemState getCurState(long now) {
        // The checks run in order and the first bound that now is below wins, so the four times
        // are expected to rise. For example, with times 100, 200, 300 and 400, now = 250 gives
        // WARM. If every time is absent (all 0), any positive now gives FINISH.
        if (now < payAttentionTime) {
            return HotItemState.NORMAL;
        } else if (now < activityStartTime) {
            return HotItemState.REMIND;
        } else if (now < saleStartTime) {
            return HotItemState.WARM;
        } else if (now < activityEndTime) {
            return HotItemState.SECKILL;
        }
        return HotItemState.FINISH;
    }

    /**
     * Uses the device clock, so the phase shifts if the phone's time differs from the server's.
     */
    public HotItemState getItemState() {
        return getCurState(System.currentTimeMillis());
    }
}
