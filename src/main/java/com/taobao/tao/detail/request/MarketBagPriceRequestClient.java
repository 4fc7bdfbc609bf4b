/*
 * Client for the bag price query API at version 1.0, which delivers a MarketBagPrice to its
 * listener. execute asks the remote business to map the reply into MarketBagPriceResult. onSuccess
 * then unwraps that wrapper's data for the listener.
 */
package com.taobao.tao.detail.request;

import com.taobao.tao.detail.model.market.MarketBagPrice;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

public class MarketBagPriceRequestClient extends MtopRequestClient<MarketBagPriceRequestParams, MarketBagPrice> {

    private static final String API_NAME = "mtop.trade.queryBagPrice";
    private static final String API_VERSION = "1.0";

    public MarketBagPriceRequestClient(MarketBagPriceRequestParams requestParams, String ttid,
                                       MtopRequestListener<MarketBagPrice> requestListener) {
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
    protected void configMtopRequest(MtopRequest mtopRequest) {
        super.configMtopRequest(mtopRequest);
        // Only ecode is turned on, on top of the base configuration.
        mtopRequest.setNeedEcode(true);
    }

    @Override
    public void execute() {
        // With no remote business, nothing is sent and the listener is never called. Passing
        // MarketBagPriceResult.class is what makes data arrive as that type in onSuccess.
        if (mRemoteBusiness != null) {
            this.mRemoteBusiness.startRequest(MarketBagPriceResult.class);
        }
    }

    @Override
    public void onSuccess(int action, MtopResponse mtopResponse, BaseOutDo data, Object extra) {

        MarketBagPriceResult result = null;
        // Any other data type, including null, leaves result null, so the listener gets null
        // instead of an exception.
        if (data instanceof MarketBagPriceResult) {
            result = (MarketBagPriceResult) data;
        }

        MtopRequestListener<MarketBagPrice> requestListener = this.mRequestListenerRef.get();
        // When getData_2 returns null, the listener also gets null, so it cannot tell that case
        // from a mismatched type. If the reference yields null, nothing is delivered.
        if (requestListener != null) {
            if (result != null) {
                requestListener.onSuccess(result.getData_2());
            } else {
                requestListener.onSuccess(null);
            }
        }

    }

}
