/*
 * Turns a successful bag-count update reply into cart updates: a MtopTradeUpdateBagCountResponse's
 * data string is parsed as JSON and handed to the shared CartEngineForMtop parse module. Cart
 * components are then refreshed, an update event is posted, and onSuccessExt runs last, so
 * subclasses see the cart as already updated.
 */
package com.taobao.wireless.trade.mcart.sdk.co.business;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ComponentBizUtil;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.MtopTradeUpdateBagCountResponse;
import com.taobao.wireless.trade.mcart.sdk.engine.CartEngineForMtop;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public abstract class TradeUpdateBagCountListener extends AbstractCartRemoteBaseListener {

    @Override
    public void onSuccess(int requestType, MtopResponse response, BaseOutDo baseOutDo, Object requestContex) {
        // Other result types, or a null result, skip parsing but the components are still
        // refreshed and the event still posted.
        if (baseOutDo != null && baseOutDo instanceof MtopTradeUpdateBagCountResponse) {
            MtopTradeUpdateBagCountResponse castedResponse = (MtopTradeUpdateBagCountResponse) baseOutDo;
            String dataStr = castedResponse.getData();
            if (dataStr != null) {
                CartEngineForMtop.getInstance().getParseModule().parse(JSONObject.parseObject(dataStr));
            }
        }
        ComponentBizUtil.refreshCartComponents();
        ComponentBizUtil.postCartUpdateEvent();

        // Subclass hook; it is skipped if parsing or refreshing throws, for example on a data
        // string that is not valid JSON.
        onSuccessExt(requestType, response, baseOutDo, requestContex);
    }

    public abstract void onSuccessExt(int requestType, MtopResponse response, BaseOutDo baseOutDo, Object requestContex);
}
