/*
 * Builds the login-required session request from app key, domain, session id and CSRF token and
 * sends it synchronously through MarketingClient. It repeats ApiRequestBase's request building
 * without extending it.
 */
package unnamed;

import com.taobao.marketing.adapter.mtop.MarketingRequest;
import com.taobao.marketing.adapter.mtop.MarketingResponse;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class TaeSessionRequest {
    protected String apiName = "mtop.taobao.top.taesession.build";
    protected String apiVersion = "1.0";
    protected boolean needLogin = true;

    /**
     * Blocks until the client returns, which is why SessionHelper calls it from
     * TokenFetchTask.doInBackground.
     */
    public MarketingResponse fetchSession(String appKey, String domain, String jsessionId, String csrfToken) {
        return MarketingClient.getInstance().sendSync(buildRequest(buildParams(appKey, domain, jsessionId, csrfToken)));
    }

    private HashMap<String, Serializable> buildParams(String appKey, String domain, String jsessionId, String csrfToken) {
        HashMap<String, Serializable> params = new HashMap<>();
        params.put("appkey", appKey);
        params.put("domain", domain);
        // Null cookie values are stored as they are; HashMap accepts null values.
        params.put("jsession_id", jsessionId);
        params.put("csrf_token", csrfToken);
        return params;
    }

    private MarketingRequest buildRequest(final Map<String, Serializable> params) {
        MarketingRequest request = new MarketingRequest();
        request.apiName = apiName;
        request.version = apiVersion;
        request.needLogin = needLogin;
        // The id is this request object's own hashCode.
        request.requestId = request.hashCode();
        request.params = params;
        return request;
    }
}
