/*
 * Client for the recommendation API at version 1.0. Unlike the clients that pass a result class to
 * startRequest, it does not override execute. Instead it parses the raw response bytes itself:
 * first to UTF-8 text, then with fastjson into MarketRecommend, whose getData_2 goes to the
 * listener. Every failure along the way ends as null delivered through onSuccess.
 */
package com.taobao.tao.detail.request;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.taobao.tao.detail.model.market.MarketRecommend;
import com.taobao.tao.detail.model.market.MarketRecommendData;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class MarketRecommendRequestClient extends MtopRequestClient<MarketRecommendRequestParams,
        MarketRecommendData> {

    private static final String API_NAME = "mtop.taobao.weitao.venue.recommend.tbosimrec";

    private static final String API_VERSION = "1.0";

    public MarketRecommendRequestClient(MarketRecommendRequestParams requestParams, String ttid,
                                        MtopRequestListener<MarketRecommendData> requestListener) {
        super(requestParams, ttid, requestListener);
    }

    @Override
    protected String getApiName() {
        return API_NAME;
    }

    @Override
    protected String getApiVersion() {
        return API_VERSION;
    }

    @Override
    public void onSuccess(int action, MtopResponse mtopResponse, BaseOutDo data, Object extra) {
        String dataJsonString;
        MarketRecommend marketRecommend = null;
        try {
            // A null byte array makes this String constructor throw, and the checked encoding
            // exception is also possible; both land in the catch below.
            dataJsonString = new String(mtopResponse.getBytedata(), "UTF-8");
            // An empty body skips parsing and leaves marketRecommend null.
            if (!TextUtils.isEmpty(dataJsonString)) {
                marketRecommend = JSON.parseObject(dataJsonString, MarketRecommend.class);
            }
        } catch (Exception e) {
            // a missing or unparsable payload is reported as null
        }

        MtopRequestListener<MarketRecommendData> requestListener = this.mRequestListenerRef.get();
        // If the reference yields null, the result is dropped.
        if (requestListener != null) {
            if (marketRecommend != null) {
                requestListener.onSuccess(marketRecommend.getData_2());
            } else {
                requestListener.onSuccess(null);
            }
        }
    }

}
