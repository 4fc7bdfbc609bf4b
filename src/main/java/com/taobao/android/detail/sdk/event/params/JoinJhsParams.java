/*
 * Bundle for joining a Jhs activity, filled by the constructor: the item and activity ids plus a
 * BaseTradeEvent and its BaseTradeParams, all kept as public mutable fields.
 */
package com.taobao.android.detail.sdk.event.params;

import com.taobao.android.detail.sdk.event.trade.BaseTradeEvent;

import java.io.Serializable;

/**
 * 参数加入聚划算活动参数
 *
 */

public class JoinJhsParams implements Serializable{

    public String itemId;

    public String activityId;

    public BaseTradeEvent tradeEvent;

    public BaseTradeParams tradeParams;

    public JoinJhsParams(String itemId, String activityId, BaseTradeEvent tradeEvent, BaseTradeParams tradeParams){
        this.itemId = itemId;
        this.activityId = activityId;
        this.tradeEvent = tradeEvent;
        this.tradeParams = tradeParams;
    }

}
