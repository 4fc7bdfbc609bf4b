/*
 * Shared base for the request classes. A subclass constructor sets apiName, and optionally
 * apiVersion and needLogin. Its request method then passes a parameter map to sendRequest, which
 * copies those fields into a new MarketingRequest. That request goes, together with the listener,
 * to the single shared MarketingMtop instance.
 */
package com.taobao.applink.network;

import com.pnf.dex2jar2;
import com.taobao.marketing.adapter.mtop.IMarketingMtop;
import com.taobao.marketing.adapter.mtop.MarketingMtop;
import com.taobao.marketing.adapter.mtop.MarketingRequest;

import java.io.Serializable;
import java.util.Map;

public abstract class TBOpenNetWorkBusiness {
    /**
     * Empty by default, so a subclass must set it in its constructor before any request is sent.
     */
    protected String apiName = "";
    protected String apiVersion = "1.0";
    protected boolean needLogin = false;

    protected boolean sendRequest(Map<String, Serializable> params,
            final IMarketingMtop.MarketingRequestListener listener) {
        dex2jar2.mark(dex2jar2.isActive() ? 1 : 0);
        // The singleton's boolean result is returned unchanged; the response itself arrives
        // through listener.
        return MarketingMtop.getInstance().sendRequest(listener, buildRequest(params));
    }

    private MarketingRequest buildRequest(Map<String, Serializable> params) {
        dex2jar2.mark(dex2jar2.isActive() ? 1 : 0);
        MarketingRequest request = new MarketingRequest();
        request.apiName = apiName;
        request.version = apiVersion;
        request.needSession = needLogin;
        request.requestId = request.hashCode();
        request.params = params;

        return request;
    }
}
