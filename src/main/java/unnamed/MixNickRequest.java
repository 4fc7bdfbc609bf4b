/*
 * Sends the mixNick query, which is marked as needing login, with an appKey and packageName, and
 * reads the mixNick string from a successful response. parseMixNick returns an empty string when
 * data is missing or the status is not SUCCESS.
 */
package unnamed;

import com.taobao.marketing.adapter.mtop.MarketingResponse;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * mixNick查询，需要主端登陆以后再查询
 */
public class MixNickRequest extends BaseRequest2 {

    public MixNickRequest(){
        this.apiName = "mtop.interact.applink.mixnick";
        // needLogin is the only setting that differs from the base defaults; the version is set
        // again to the same 1.0.
        this.needLogin = true;
        this.apiVersion = "1.0";
    }
    
    public boolean requestMixNick(String appKey, String packageName, MarketingApi.ResponseCallback responseCallback) {
        HashMap<String, Serializable> params = buildMixNickParams(appKey, packageName);
        return send(params, responseCallback);
    }

    private HashMap<String, Serializable> buildMixNickParams(String appKey, String packageName) {
        HashMap<String, Serializable> params = new HashMap<String, Serializable>();
        params.put("appKey", appKey);
        params.put("packageName", packageName);
        return params;
    }

    public static String parseMixNick(MarketingResponse response) {
        String mixNick = "";
        Map<String, Object> data = response.d;
        if (data != null && response.e.equals("SUCCESS")) {
            // On success the result is whatever asString returns, which replaces the "" default.
            mixNick = JsonUtils2.asString(data.get("mixNick"));
        }
        return mixNick;
    }
}
