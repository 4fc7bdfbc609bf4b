/*
 * Event that opens the comment panel under the fixed id 20501, carrying an optional rate keyword
 * that getParam returns as its parameter.
 */
package com.taobao.android.detail.sdk.event.comment;

import com.taobao.android.detail.sdk.model.node.RateNode;
import com.taobao.android.trade.event.Event;

/**
 * 打开评价面板事件
 *
 */

public class OpenCommentViewEvent implements Event{

    public RateNode.RateKeyword rateKeyword;

    /**
     * Leaves rateKeyword null, so getParam returns null for events built this way.
     */
    public OpenCommentViewEvent(){

    }

    public OpenCommentViewEvent(RateNode.RateKeyword rateKeyword){
        this.rateKeyword = rateKeyword;
    }

    @Override
    public int getEventId() {
        return 20501;
    }

    @Override
    public Object getParam() {
        return rateKeyword;
    }
}
