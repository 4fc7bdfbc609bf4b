/*
 * Fetches the api permission list for an app key and domain, either asynchronously through a
 * listener or blocking. A successful response is converted into a WopcAppApiList. Requests keep
 * the base defaults of version 1.0 with no session.
 */
package com.taobao.wopc.core.auth.network;

import com.taobao.marketing.adapter.mtop.IMarketingMtop;
import com.taobao.marketing.adapter.mtop.MarketingResponse;
import com.taobao.marketing.utils.StringUtil;
import com.taobao.wopc.core.auth.data.WopcAppApiList;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * <pre>
 *
 * 描 述：api授权列表网络请求
 * </pre>
 */
public class WopcApiListBusinss extends WopcNetWorkBusinss {

    public WopcApiListBusinss() {
        this.apiName = "mtop.taobao.kds.JsAPIService";
    }

    public boolean requestApiList(String appKey, String domain,
                                  IMarketingMtop.MarketingRequestListener listener) {
        // Every "-1" is removed, so "abc-1" becomes "abc" and "a-1b-1" becomes "ab". The domain
        // must be non-null.
        if (domain.contains("-1")) {
            domain = domain.replace("-1", "");
        }
        // Returns the boolean reported by MarketingMtop.request; the response itself goes to
        // listener.
        return sendRequest(buildParams(appKey, domain), listener);
    }

    public MarketingResponse requestApiListSync(String appKey, String domain) {
        if (domain.contains("-1")) {
            domain = domain.replace("-1", "");
        }
        return requestSync(buildParams(appKey, domain));
    }

    private HashMap<String, Serializable> buildParams(String appKey, String domain) {
        HashMap<String, Serializable> params = new HashMap<>();
        params.put("appkey", appKey);
        params.put("domain", domain);
        return params;
    }

    public static WopcAppApiList parseApiList(MarketingResponse response) {

        Map<String, Object> map = response.dataMap;

        if (map == null || !response.retCode.equals("SUCCESS")) {
            return null;
        }

        WopcAppApiList appApiList = new WopcAppApiList();
        Map<String, Object> apiListMap = (Map<String, Object>) map.get("apiList");
        // A missing apiList counts as a failure, not as an empty permission list.
        if (apiListMap == null) {
            return null;
        }
        for (Map.Entry<String, Object> entry : apiListMap.entrySet()) {
            // Null values are skipped, which also keeps nulls out of the ConcurrentHashMap; {a:
            // true, b: null} stores only a.
            if (entry.getValue() == null) {
                continue;
            }
            appApiList.setApiPermission(entry.getKey(), StringUtil.getBoolean(entry.getValue()));
        }
        // appKey is taken from the response body, not from the request.
        appApiList.appKey = StringUtil.getString(map.get("appKey"));
        return appApiList;
    }
}
