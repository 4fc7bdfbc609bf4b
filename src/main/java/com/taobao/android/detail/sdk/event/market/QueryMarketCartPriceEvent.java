/*
 * Parameterless event with fixed id 20004 that queries the price for adding to the cart.
 */
package com.taobao.android.detail.sdk.event.market;

import com.taobao.android.trade.event.Event;

/**
 * 查询加车价格事件
 *
 */

public class QueryMarketCartPriceEvent implements Event {

    @Override
    public int getEventId() {
        return 20004;
    }

    @Override
    public Object getParam() {
        return null;
    }
}
