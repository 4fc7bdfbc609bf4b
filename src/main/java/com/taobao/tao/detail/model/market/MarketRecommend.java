/*
 * Response holder whose payload is a MarketRecommendData. Unlike the other responses, it does not
 * implement IMTOPDataObject.
 */
package com.taobao.tao.detail.model.market;

import mtopsdk.mtop.domain.BaseOutDo;

public class MarketRecommend extends BaseOutDo {
    private MarketRecommendData data;

    /**
     * Returns the held data, or null while setData has not run.
     */
    @Override
    public Object getData() {
        return getMarketRecommendData();
    }

    public MarketRecommendData getMarketRecommendData() {
        return data;
    }

    public void setData(MarketRecommendData data) {
        this.data = data;
    }
}
