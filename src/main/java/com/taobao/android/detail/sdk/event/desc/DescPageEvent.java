/*
 * Description page-turn event whose id is the page number itself, so each page gives its own id;
 * it passes no parameter.
 */
package com.taobao.android.detail.sdk.event.desc;

import com.taobao.android.trade.event.Event;

/**
 * 描述翻页事件
 *
 */

public class DescPageEvent implements Event{

    public int page;

    /**
     * Not set by the constructor, so it stays false until assigned.
     */
    public boolean pageChanged;

    public DescPageEvent(int page){
        this.page = page;
    }

    @Override
    public int getEventId() {
        return page;
    }

    @Override
    public Object getParam() {
        return null;
    }
}
