/*
 * BaseOutDo response whose getData narrows its return type to MarketRecommendData and returns the
 * same field as getRecommendData, set through setData.
 */
package com.taobao.android.detail.sdk.model.network.market;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * 相关推荐返回的数据结构
 */
public class MarketRecommend extends BaseOutDo {
    private MarketRecommendData data;

    @Override
    public MarketRecommendData getData() {
        return getRecommendData();
    }

    public MarketRecommendData getRecommendData() {
        return data;
    }

    public void setData(MarketRecommendData data) {
        this.data = data;
    }
}
