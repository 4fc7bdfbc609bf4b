/*
 * Base class for the request classes. Subclasses set apiName in their constructors, and optionally
 * the version and login flag. send then wraps the params map in a MarketingRequest carrying those
 * values, passes it to the shared MarketingClient, and returns that client's boolean result.
 */
package unnamed;

import com.taobao.marketing.adapter.mtop.MarketingRequest;

import java.io.Serializable;
import java.util.Map;

/**
 * 请求基类
 */
public abstract class BaseRequest2 {
    //api名称
    protected String apiName = "";
    //api版本号
    protected String apiVersion = "1.0";
    //是否需要登陆
    protected boolean needLogin = false;

    protected boolean send(Map<String, Serializable> params, MarketingApi.ResponseCallback responseCallback){
        return MarketingClient.getInstance().sendRequest(responseCallback, buildRequest(params));
    }

    private MarketingRequest buildRequest(Map<String, Serializable> params){
        MarketingRequest request = new MarketingRequest();
        request.a = apiName;
        request.b = apiVersion;
        request.c = needLogin;
        request.e = request.hashCode();
        request.i = params;
        return request;
    }
}
