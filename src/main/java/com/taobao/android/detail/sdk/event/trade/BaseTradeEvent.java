/*
 * Shared base of the buy-now and add-to-cart events. It holds the trade parameters and returns
 * them as the event's param, so each subclass supplies only its event id. The no-argument
 * constructor leaves tradeParams null until it is assigned.
 */
package com.taobao.android.detail.sdk.event.trade;

import com.taobao.android.detail.sdk.event.params.TradeParams;
import com.taobao.android.trade.event.Event;

/**
 * 交易事件（立即购买、加入购物车）：带着 SKU 选择做成的交易参数交给订阅者。
 */
public abstract class BaseTradeEvent implements Event {
    public TradeParams tradeParams;

    public BaseTradeEvent() {
    }

    public BaseTradeEvent(TradeParams tradeParams) {
        this.tradeParams = tradeParams;
    }

    @Override
    public Object getParam() {
        return tradeParams;
    }
}
