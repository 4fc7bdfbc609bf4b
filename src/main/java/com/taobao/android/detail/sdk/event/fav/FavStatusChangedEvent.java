/*
 * Event with fixed id 20303 announcing that the favorite state changed; getParam returns the same
 * CollectionParams passed to the constructor, or null if null was passed.
 */
package com.taobao.android.detail.sdk.event.fav;

import com.taobao.android.detail.sdk.event.params.CollectionParams;
import com.taobao.android.trade.event.Event;

/**
 * 收藏状态改变事件
 *
 */

public class FavStatusChangedEvent implements Event {

    public CollectionParams collectionParams;

    public FavStatusChangedEvent(CollectionParams params){
        this.collectionParams = params;
    }

    @Override
    public int getEventId() {
        return 20303;
    }

    @Override
    public Object getParam() {
        return collectionParams;
    }
}
