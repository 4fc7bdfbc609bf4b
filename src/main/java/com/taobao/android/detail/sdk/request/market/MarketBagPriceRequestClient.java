/*
 * Client for the bag-price query. It asks for ecode on the request and starts it with
 * MarketBagPriceResult as the answer type. On success it unwraps that result into the
 * MarketBagPrice given to the listener.
 */
package com.taobao.android.detail.sdk.request.market;

import com.taobao.android.detail.sdk.model.network.market.MarketBagPrice;
import com.taobao.android.detail.sdk.request.MtopRequestClient;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

import unnamed.MtopCallback2;

public class MarketBagPriceRequestClient extends MtopRequestClient<MarketBagPriceRequestParams, MarketBagPrice> {

    private static final String API_NAME = "mtop.trade.queryBagPrice";
    private static final String API_VERSION = "1.0";

    public MarketBagPriceRequestClient(MarketBagPriceRequestParams params,
                                       String ttid, MtopCallback2<MarketBagPrice> listener) {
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
    protected void configMtopRequest(MtopRequest mtopRequest) {
        super.configMtopRequest(mtopRequest);
        mtopRequest.setNeedEcode(true);
    }

    @Override
    public void execute() {
        // If mRemoteBusiness is null, no request starts, and the listener is never called from
        // here.
        if (mRemoteBusiness != null) {
            mRemoteBusiness.startRequest(MarketBagPriceResult.class);
        }
    }

    @Override
    public void onSuccess(int requestType, MtopResponse response, BaseOutDo responseObject, Object data) {
        MarketBagPriceResult marketBagPriceResult = null;
        // The instanceof check covers both null and any other BaseOutDo type; in either case the
        // listener gets null instead of a price.
        if (responseObject instanceof MarketBagPriceResult) {
            marketBagPriceResult = (MarketBagPriceResult)responseObject;
        }

        // With no listener, the result is discarded.
        MtopCallback2<MarketBagPrice> listener = mRequestListenerRef.get();
        if (listener != null) {
            if (marketBagPriceResult != null) {
                listener.onSuccess(marketBagPriceResult.getData());
            } else {
                listener.onSuccess(null);
            }
        }
    }
}
