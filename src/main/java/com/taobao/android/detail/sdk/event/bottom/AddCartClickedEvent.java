/*
 * An add-to-cart event with fixed id 20604 that carries no parameter; getParam returns null.
 */
package com.taobao.android.detail.sdk.event.bottom;

import com.taobao.android.trade.event.Event;

/**
 * 加入购物车
 * 
 */
public class AddCartClickedEvent implements Event {

    @Override
    public int getEventId() {

        return 20604;
    }

    @Override
    public Object getParam() {

        return null;
    }

}
