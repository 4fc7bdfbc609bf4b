/*
 * Add-to-cart event: it only supplies its id, and the trade parameters inherited from
 * BaseTradeEvent are its payload, left null by the no-argument constructor.
 */
package com.taobao.android.detail.sdk.event.trade;

import com.taobao.android.detail.sdk.event.params.TradeParams;

/**
 * 加入购物车（id 20009，详情页的加购订阅者接手）
 */
public class AddCartEvent extends BaseTradeEvent {

    public AddCartEvent() {
    }

    public AddCartEvent(TradeParams tradeParams) {
        super(tradeParams);
    }

    @Override
    public int getEventId() {
        return 20009;
    }
}
