/*
 * Add-to-cart event that passes the given TradeParams to the AddCartEvent constructor and differs
 * only by reporting the fixed id 20010.
 */
package com.taobao.android.detail.sdk.event.market;

import com.taobao.android.detail.sdk.event.params.TradeParams;
import com.taobao.android.detail.sdk.event.trade.AddCartEvent;

/**
 * 购物车加购事件
 *
 */

public class MarketAddCartEvent extends AddCartEvent {

    public MarketAddCartEvent(TradeParams params){
        super(params);
    }

    @Override
    public int getEventId() {
        return 20010;
    }
}
