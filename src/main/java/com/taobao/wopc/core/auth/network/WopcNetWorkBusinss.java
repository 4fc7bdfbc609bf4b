/*
 * Base for the request classes. Subclasses set apiName, version and needSession in their
 * constructors, and both send paths copy those fields into a new MarketingRequest at call time.
 */
package com.taobao.wopc.core.auth.network;

import com.taobao.marketing.adapter.mtop.IMarketingMtop;
import com.taobao.marketing.adapter.mtop.MarketingMtop;
import com.taobao.marketing.adapter.mtop.MarketingRequest;
import com.taobao.marketing.adapter.mtop.MarketingResponse;

import java.io.Serializable;
import java.util.Map;

/**
 * <pre>
 *
 * 描 述：网络请求基础类
 * </pre>
 */
public abstract class WopcNetWorkBusinss {

    /** 接口名  */
    public String apiName = "";

    /** API版本 */
    public String version = "1.0";

    /** 是否需要session */
    public boolean needSession = false;

    public boolean sendRequest(Map<String, Serializable> params,
                               IMarketingMtop.MarketingRequestListener listener) {
        // Asynchronous: the response goes to listener.
        return MarketingMtop.getInstance().request(listener, buildRequest(params));
    }

    public MarketingResponse requestSync(Map<String, Serializable> params) {
        // Blocks until the response is returned.
        return MarketingMtop.getInstance().syncRequest(buildRequest(params));
    }

    private MarketingRequest buildRequest(Map<String, Serializable> params) {
        MarketingRequest marketingRequest = new MarketingRequest();
        marketingRequest.apiName = apiName;
        marketingRequest.version = version;
        marketingRequest.needSession = needSession;
        // The id is taken from the new request object's hashCode.
        marketingRequest.requestId = marketingRequest.hashCode();
        marketingRequest.params = params;
        return marketingRequest;
    }
}
