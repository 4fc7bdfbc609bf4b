/*
 * Fetches an app's display info for an app key asynchronously with the base defaults. A successful
 * response is parsed into a WopcAuthInfo, with its hint lines joined into one string.
 */
package com.taobao.wopc.core.auth.network;

import com.taobao.marketing.adapter.mtop.IMarketingMtop;
import com.taobao.marketing.adapter.mtop.MarketingResponse;
import com.taobao.marketing.utils.StringUtil;
import com.taobao.wopc.core.auth.data.WopcAuthInfo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WopcAppAuthInfoBusinss extends WopcNetWorkBusinss {

    public WopcAppAuthInfoBusinss() {
        this.apiName = "mtop.taobao.top.appinfo.get";
    }

    public boolean requestAppAuthInfo(String appKey,
                                      IMarketingMtop.MarketingRequestListener listener) {
        // The response goes to listener; the returned boolean comes from MarketingMtop.request.
        return sendRequest(buildParams(appKey), listener);
    }

    private HashMap<String, Serializable> buildParams(String appKey) {
        HashMap<String, Serializable> params = new HashMap<>();
        params.put("appkey", appKey);
        return params;
    }

    public static WopcAuthInfo parseAuthInfo(MarketingResponse response) {
        Map<String, Object> map = response.dataMap;

        // data|object appinfo对象
        if (map == null || !response.retCode.equals("SUCCESS")) {
            // A failed response or missing data gives null; the response itself must be non-null.
            return null;
        }
        WopcAuthInfo authInfo = new WopcAuthInfo();
        authInfo.userId = StringUtil.getString(map.get("userId"));
        authInfo.title = StringUtil.getString(map.get("title"));
        authInfo.logo = StringUtil.getString(map.get("logo"));

        StringBuilder stringBuilder = new StringBuilder();
        // Each hint gets a trailing newline, so [x, y] gives "x\ny\n". An absent list leaves
        // authHint as an empty string.
        List<Object> authHintList = StringUtil.getList(map.get("authHint"));
        if (authHintList != null) {
            for (Object authHint : authHintList) {
                stringBuilder.append(StringUtil.getString(authHint)).append("\n");
            }
        }

        authInfo.authHint = stringBuilder.toString();
        return authInfo;
    }

}
