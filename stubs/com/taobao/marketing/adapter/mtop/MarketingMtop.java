// Stand-in for the marketing SDK's gateway facade (outside SDK, not available). It hands each request
// to the app's gateway adapter that TBMarketingConfig.init() gave it, and sets the SDK up on first use.
package com.taobao.marketing.adapter.mtop;

import com.taobao.marketing.TBMarketingConfig;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class MarketingMtop {
    private static final MarketingMtop instance = new MarketingMtop();
    private IMarketingMtop adapter;

    public static MarketingMtop getInstance() {
        return instance;
    }

    public void setAdapter(IMarketingMtop adapter) {
        this.adapter = adapter;
    }

    private IMarketingMtop adapter() {
        if (adapter == null) {
            TBMarketingConfig.init();
        }
        return adapter;
    }

    public boolean request(IMarketingMtop.MarketingRequestListener listener, MarketingRequest request) {
        return sendRequest(listener, request);
    }

    public MarketingResponse syncRequest(MarketingRequest request) {
        return sendRequest(request);
    }

    public boolean sendRequest(IMarketingMtop.MarketingRequestListener listener, MarketingRequest request) {
        return adapter().sendRequest(listener, forAdapter(request));
    }

    /** The answer's data text is also given as jsonData. */
    public MarketingResponse sendRequest(MarketingRequest request) {
        MarketingResponse response = adapter().sendRequest(forAdapter(request));
        if (response != null) {
            response.jsonData = response.data;
        }
        return response;
    }

    /**
     * Callers fill params and requestId; the adapter sends dataParams and answers by requestType, so
     * params join dataParams and a request without a type is answered under its id.
     */
    private static MarketingRequest forAdapter(MarketingRequest request) {
        if (request != null) {
            Map<String, Serializable> data = new HashMap<String, Serializable>();
            if (request.params != null) {
                data.putAll(request.params);
            }
            if (request.dataParams != null) {
                data.putAll(request.dataParams);
            }
            request.dataParams = data;
            if (request.requestType == 0) {
                request.requestType = request.requestId;
            }
        }
        return request;
    }
}
