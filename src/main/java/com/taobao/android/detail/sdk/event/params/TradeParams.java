/*
 * Wraps BaseTradeParams with a from-cart flag; its own extras map is separate from
 * baseParams.extras and stays null until assigned.
 */
package com.taobao.android.detail.sdk.event.params;

import java.util.Map;

/**
 * 交易相关
 *
 */

public class TradeParams{

    public BaseTradeParams baseParams;

    public boolean fromCart;

    public Map<String,String> extras;

    public TradeParams(BaseTradeParams baseParams, boolean fromCart){
        this.baseParams = baseParams;
        this.fromCart = fromCart;
    }
}
