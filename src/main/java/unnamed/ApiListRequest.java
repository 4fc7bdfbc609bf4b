/*
 * Asks the remote API service which APIs an app key may use for a domain, either asynchronously
 * through a callback or as a blocking call. A successful response is turned into a permission list
 * keyed by API name. Both senders strip "-1" from the domain before building the same two-entry
 * parameter map.
 */
package unnamed;

import com.taobao.marketing.adapter.mtop.MarketingResponse;
import com.taobao.wopc.core.auth.data.WopcAppApiList;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ApiListRequest extends ApiRequestBase {
    public ApiListRequest() {
        apiName = "mtop.taobao.kds.JsAPIService";
    }

    public boolean queryApiList(String appKey, String domain, MarketingApi.ResponseCallback callback) {
        String chkDomain = domain;
        // replace removes every occurrence, so "a-1b-1" becomes "ab"; a null domain throws here.
        if (chkDomain.contains("-1")) {
            chkDomain = chkDomain.replace("-1", "");
        }
        return sendAsync(buildParams(appKey, chkDomain), callback);
    }

    public MarketingResponse fetchResponse(String appKey, String domain) {
        String chkDomain = domain;
        if (chkDomain.contains("-1")) {
            chkDomain = chkDomain.replace("-1", "");
        }
        return sendSync(buildParams(appKey, chkDomain));
    }

    private HashMap<String, Serializable> buildParams(String appKey, String domain) {
        HashMap<String, Serializable> params = new HashMap<>();
        params.put("appkey", appKey);
        params.put("domain", domain);
        return params;
    }

    public static WopcAppApiList parseApiList(MarketingResponse response) {
        WopcAppApiList apiList = null;
        Map<String, Object> res = response.data;
        // Returns null unless data is present and retCode is "SUCCESS".
        if (res != null && response.retCode.equals("SUCCESS")) {
            apiList = new WopcAppApiList();
            Map<String, Object> list = (Map<String, Object>) res.get("apiList");
            // A success without an apiList map also yields null rather than an empty list.
            if (list == null) {
                apiList = null;
            } else {
                for (Map.Entry<String, Object> entry : list.entrySet()) {
                    // Entries with null values are skipped, so those APIs get no permission set at
                    // all.
                    if (entry.getValue() != null) {
                        apiList.setPermission(entry.getKey(), Boolean.valueOf(JsonUtils2.asBoolean(entry.getValue())));
                    }
                }
                apiList.appKey = JsonUtils2.asString(res.get("appKey"));
            }
        }
        return apiList;
    }
}
