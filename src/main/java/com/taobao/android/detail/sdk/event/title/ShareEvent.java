/*
 * Event for sharing the item; it carries no payload, so getParam returns null and subscribers act
 * on the id alone.
 */
package com.taobao.android.detail.sdk.event.title;

import com.taobao.android.trade.event.Event;

/**
 * 分享商品：标题区的分享入口和模板的 "share" 动作发出，详情页的分享订阅者接手。
 */
public class ShareEvent implements Event {

    @Override
    public int getEventId() {
        return 20201;
    }

    @Override
    public Object getParam() {
        return null;
    }
}
