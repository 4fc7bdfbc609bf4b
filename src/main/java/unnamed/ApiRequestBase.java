/*
 * Shared base for remote API calls. Subclasses set apiName, apiVersion and needLogin in their
 * constructors. The send methods wrap a parameter map into a request and hand it to the shared
 * MarketingClient instance, either with a callback or blocking for the response.
 */
package unnamed;

import com.taobao.marketing.adapter.mtop.MarketingRequest;
import com.taobao.marketing.adapter.mtop.MarketingResponse;

import java.io.Serializable;
import java.util.Map;

public abstract class ApiRequestBase {
    protected String apiName = "";
    protected String apiVersion = "1.0";
    protected boolean needLogin = false;

    protected boolean sendAsync(final Map<String, Serializable> params, final MarketingApi.ResponseCallback callback) {
        return MarketingClient.getInstance().sendAsync(callback, buildRequest(params));
    }

    protected MarketingResponse sendSync(Map<String, Serializable> params) {
        return MarketingClient.getInstance().sendSync(buildRequest(params));
    }

    private MarketingRequest buildRequest(final Map<String, Serializable> params) {
        MarketingRequest request = new MarketingRequest();
        request.apiName = apiName;
        request.version = apiVersion;
        request.needLogin = needLogin;
        // The id is the new request object's own hashCode.
        request.requestId = request.hashCode();
        request.params = params;
        return request;
    }

}
