/*
 * Buy-now event: it only supplies its id, and the trade parameters inherited from BaseTradeEvent
 * are its payload, left null by the no-argument constructor.
 */
package com.taobao.android.detail.sdk.event.trade;

import com.taobao.android.detail.sdk.event.params.TradeParams;

/**
 * 立即购买（id 20007，详情页的购买订阅者接手下单）
 */
public class BuyNowEvent extends BaseTradeEvent {

    public BuyNowEvent() {
    }

    public BuyNowEvent(TradeParams tradeParams) {
        super(tradeParams);
    }

    @Override
    public int getEventId() {
        return 20007;
    }
}
