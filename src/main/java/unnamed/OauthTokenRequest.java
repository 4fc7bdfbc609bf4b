/*
 * Requests an OAuth access token for an app key and domain, passing the session id and CSRF token.
 * It is sent as a blocking, login-required version 2.0 call, and a successful response is turned
 * into a token with an absolute expiry.
 */
package unnamed;

import com.taobao.marketing.adapter.mtop.MarketingResponse;
import com.taobao.wopc.core.auth.data.WopcAccessToken;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class OauthTokenRequest extends ApiRequestBase {
    public OauthTokenRequest() {
        apiName = "mtop.taobao.top.oauthtoken.generate";
        needLogin = true;
        apiVersion = "2.0";
    }

    public MarketingResponse requestToken(String appKey, String domain, String jsessionId, String csrfToken) {
        return sendSync(buildParams(appKey, domain, jsessionId, csrfToken));
    }

    private HashMap<String, Serializable> buildParams(String appKey, String domain, String jessessionId, String csrfToken) {
        HashMap<String, Serializable> params = new HashMap<>();
        params.put("appkey", appKey);
        params.put("domain", domain);
        params.put("jsession_id", jessessionId);
        params.put("csrf_token", csrfToken);
        return params;
    }

    public static WopcAccessToken parseToken(MarketingResponse response) {
        WopcAccessToken token = null;
        Map<String, Object> res = response.data;
        // Null data or a retCode other than "SUCCESS" gives null.
        if (res != null && response.retCode.equals("SUCCESS")) {
            token = new WopcAccessToken();
            token.token = JsonUtils2.asString(res.get("access_token"));
            // Expiry is in seconds: current millis divided by 1000 plus expires_in, so 5,000,000
            // ms and 3600 give 8600.
            token.expireTime = TimeProvider.getInstance().currentTimeMillis() / 1000L + (long) JsonUtils2.asInt(res.get("expires_in"));
        }

        return token;
    }
}
