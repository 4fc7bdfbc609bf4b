/*
 * Client for the recommendation call. onSuccess ignores the BaseOutDo the framework passes in. It
 * decodes the raw response bytes as UTF-8 JSON into a MarketRecommend with fastjson and gives its
 * MarketRecommendData to the listener.
 */
package com.taobao.android.detail.sdk.request.market;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.taobao.android.detail.sdk.model.network.market.MarketRecommend;
import com.taobao.android.detail.sdk.model.network.market.MarketRecommendData;
import com.taobao.android.detail.sdk.request.MtopRequestClient;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import unnamed.MtopCallback2;

public class MarketRecommendRequestClient extends MtopRequestClient<MarketRecommendRequestParams, MarketRecommendData> {

    private static final String API_NAME = "mtop.taobao.weitao.venue.recommend.tbosimrec";
    private static final String API_VERSION = "1.0";

    public MarketRecommendRequestClient(MarketRecommendRequestParams params,
                                        String ttid, MtopCallback2<MarketRecommendData> listener) {
        super(params, ttid, listener);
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
    public void onSuccess(int requestType, MtopResponse response, BaseOutDo responseObject, Object data) {
        MarketRecommend marketRecommend = null;
            try {
                // Any failure here, including null byte data or malformed JSON, is caught below
                // and leaves marketRecommend null.
                String bytes = new String(response.getBytedata(), "UTF-8");
                // An empty body skips parsing, so the listener also receives null.
                if (!TextUtils.isEmpty(bytes)) {
                    marketRecommend = JSON.parseObject(bytes, MarketRecommend.class);
                }
            } catch (Exception e) {
            }

        MtopCallback2<MarketRecommendData> listener = mRequestListenerRef.get();
        // Every failed or empty parse still reaches the listener as onSuccess(null), so callers
        // have to treat null as no data.
        if (listener != null) {
            if (marketRecommend != null) {
                listener.onSuccess(marketRecommend.getData());
            } else {
                listener.onSuccess(null);
            }
        }
    }
}
