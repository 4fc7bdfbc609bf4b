/*
 * Seckill start event: it holds a BaseTradeParams given at construction and returns it as the
 * payload. It matches the hot-sale seckill event except for its id, 20008.
 */
package com.taobao.android.detail.sdk.event.trade;

import com.taobao.android.detail.sdk.event.params.BaseTradeParams;
import com.taobao.android.trade.event.Event;

/**
 * 秒杀开始：秒杀底部栏按钮接手，带着交易参数去抢。（id 20008）
 */
public class StartSecKillEvent implements Event {
    public BaseTradeParams tradeParams;

    public StartSecKillEvent(BaseTradeParams tradeParams) {
        this.tradeParams = tradeParams;
    }

    @Override
    public int getEventId() {
        return 20008;
    }

    @Override
    public Object getParam() {
        return tradeParams;
    }
}
