/*
 * Requests an access token for an app key, domain, session id and csrf token, blocking until the
 * response arrives. A successful response is turned into a WopcAccessToken with an absolute expiry
 * time.
 */
package com.taobao.wopc.core.auth.network;

import com.taobao.marketing.adapter.context.MarketingContext;
import com.taobao.marketing.adapter.mtop.MarketingResponse;
import com.taobao.marketing.utils.StringUtil;
import com.taobao.wopc.core.auth.data.WopcAccessToken;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * <pre>
 *
 * 描 述：appkey同步AccessToken网络请求
 * </pre>
 */
public class WopcAccessTokenBusinss extends WopcNetWorkBusinss {

    public WopcAccessTokenBusinss() {
        // Unlike the base defaults, this call needs the session and uses api version 2.0.
        this.apiName = "mtop.taobao.top.oauthtoken.generate";
        this.needSession = true;
        this.version = "2.0";
    }

    public MarketingResponse requestAccessToken(String appKey, String domain, String session,
                                                String csrfToken) {
        // Blocks the calling thread until the response returns.
        return requestSync(buildParams(appKey, domain, session, csrfToken));
    }

    private HashMap<String, Serializable> buildParams(String appKey, String domain, String session,
                                                      String csrfToken) {
        HashMap<String, Serializable> params = new HashMap<>();
        params.put("appkey", appKey);
        params.put("domain", domain);
        params.put("jsession_id", session);
        params.put("csrf_token", csrfToken);
        return params;
    }

    public static WopcAccessToken parseAccessToken(MarketingResponse response) {

        Map<String, Object> map = response.dataMap;

        // data|object|K:access_token，V:设置成功后获取的access_token
        if (map == null || !response.retCode.equals("SUCCESS")) {
            // The response itself must be non-null. A null data map or any retCode other than
            // SUCCESS yields null.
            return null;
        }

        WopcAccessToken accessToken = new WopcAccessToken();
        accessToken.accessToken = StringUtil.getString(map.get("access_token"));
        // Access Token的有效期，以秒为单位
        accessToken.expireTime = MarketingContext.getInstance().getCurrentTimeMillis() / 1000
                                 + StringUtil.getInt(map.get("expires_in"));
        // expireTime holds the current time in seconds plus expires_in. For example, 1,000,000 +
        // 7200 = 1,007,200, which is the absolute value isExpired compares with.
        return accessToken;
    }
}
