/*
 * Favorite request event with fixed id 20304; getParam returns the DoFavParams given to the
 * constructor, which holds the item id and the wanted favorite state.
 */
package com.taobao.android.detail.sdk.event.fav;

import com.taobao.android.detail.sdk.event.params.DoFavParams;
import com.taobao.android.trade.event.Event;

/**
 * 收藏请求事件
 *
 */

public class DoFavEvent implements Event {

    public DoFavParams favParams;

    public DoFavEvent(DoFavParams params){
        this.favParams = params;
    }

    @Override
    public int getEventId() {
        return 20304;
    }

    @Override
    public Object getParam() {
        return favParams;
    }
}
