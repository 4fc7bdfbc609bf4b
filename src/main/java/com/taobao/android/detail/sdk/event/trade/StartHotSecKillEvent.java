/*
 * Hot-sale seckill start event. Unlike the buy and cart events it does not extend BaseTradeEvent.
 * It holds a BaseTradeParams given at construction and hands it to subscribers as the payload
 * under id 20016.
 */
package com.taobao.android.detail.sdk.event.trade;

import com.taobao.android.detail.sdk.event.params.BaseTradeParams;
import com.taobao.android.trade.event.Event;

/**
 * 热卖秒杀开始：热卖底部栏的秒杀状态接手，登录后先答题再抢。（id 20016）
 */
public class StartHotSecKillEvent implements Event {
    public BaseTradeParams tradeParams;

    public StartHotSecKillEvent(BaseTradeParams tradeParams) {
        this.tradeParams = tradeParams;
    }

    @Override
    public int getEventId() {
        return 20016;
    }

    @Override
    public Object getParam() {
        return tradeParams;
    }
}
