/*
 * Carries one sale-start reminder for the calendar: the item, its texts, the link the reminder
 * opens, and start, end and reminder times, all set by the single constructor.
 */
package com.taobao.android.detail.sdk.event.params;

/**
 * 开抢提醒参数：写进日历的一条提醒
 */
public class MsgParams {

    public String itemId;

    public String title;

    public String content;

    /** 提醒打开的链接 */
    public String url;

    /** times in milliseconds */
    public Long startTime;

    public Long endTime;

    public Long remindTime;

    public MsgParams(String itemId, String title, String content, String url, long startTime, long endTime,
                     long remindTime) {
        this.itemId = itemId;
        this.title = title;
        this.content = content;
        this.url = url;
        // The long arguments are boxed into the Long fields, so none of the three times is null
        // after construction.
        this.startTime = startTime;
        this.endTime = endTime;
        this.remindTime = remindTime;
    }
}
