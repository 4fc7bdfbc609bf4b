/*
 * Holds a group-buy waiting reminder; the constructor sets the item and its time window, while
 * title and itemUrl stay null until a caller assigns them.
 */
package com.taobao.android.detail.sdk.event.params;

/**
 * 聚划算待开团提醒参数
 */
public class RemindJhsWaitingParams {

    public String itemId;

    public long startTime;

    public long endTime;

    public String title;

    public String itemUrl;

    public RemindJhsWaitingParams(String itemId, long startTime, long endTime) {
        this.itemId = itemId;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
