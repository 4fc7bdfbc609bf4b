/*
 * Sends the blocking session-build request for an app key, domain, session id and csrf token. It
 * builds its MarketingRequest itself, with the same steps as WopcNetWorkBusinss but without
 * extending it. Its defaults need the session and use version 1.0.
 */
package com.taobao.wopc.core.auth.session;

import com.taobao.marketing.adapter.mtop.MarketingMtop;
import com.taobao.marketing.adapter.mtop.MarketingRequest;
import com.taobao.marketing.adapter.mtop.MarketingResponse;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * <pre>
 *
 * 描 述：同步session接口请求
 * </pre>
 */
public class WopcSyncSessionBusinss {

    /** 接口名  */
    protected String apiName = "mtop.taobao.top.taesession.build";

    /** API版本 */
    protected String version = "1.0";

    /** 是否需要session */
    protected boolean needSession = true;

    public MarketingResponse requestSession(String appKey, String domain,
                                            String session, String csrfToken) {
        // Blocks the calling thread; SyncSessionTask calls it from doInBackground.
        return MarketingMtop.getInstance().syncRequest(buildRequest(buildParams(appKey, domain, session, csrfToken)));
    }


    private HashMap<String, Serializable> buildParams(String appKey, String domain,
                                                      String session, String csrfToken) {
        // Uses the same parameter keys as the access token request.
        HashMap<String, Serializable> params = new HashMap<>();
        params.put("appkey", appKey);
        params.put("domain", domain);
        params.put("jsession_id", session);
        params.put("csrf_token", csrfToken);

        return params;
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
