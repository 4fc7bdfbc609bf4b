package com.taobao.android.detail.event.definition.comment;

import com.taobao.android.trade.event.Event;

/**
 * Posted by DetailController once the page's answer is shown: the comment fragment is made for the item
 * (TBInitCommentFragmentSubscriber handles 25102).
 */
public class TBInitCommentFragmentEvent implements Event {

    @Override
    public int getEventId() {
        return 25102;
    }

    @Override
    public Object getParam() {
        return null;
    }
}
