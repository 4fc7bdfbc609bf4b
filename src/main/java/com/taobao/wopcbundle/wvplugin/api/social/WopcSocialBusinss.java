/*
 * Sends a praise or follow request by mapping a short action name to an mtop API name and adding
 * the keys that family needs. request first adjusts needSession; buildParams then sets the
 * inherited apiName as a side effect, before requestSync runs.
 */
package com.taobao.wopcbundle.wvplugin.api.social;

import android.text.TextUtils;

import com.taobao.marketing.adapter.mtop.MarketingResponse;
import com.taobao.wopc.core.auth.network.WopcNetWorkBusinss;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class WopcSocialBusinss extends WopcNetWorkBusinss {
    private static HashMap<String, String> praiseApis = new HashMap<String, String>();
    private static HashMap<String, String> followApis = new HashMap<String, String>();

    static {
        praiseApis.put("praise", "mtop.cybertron.interact.favour.add");
        praiseApis.put("unPraise", "mtop.cybertron.interact.favour.remove");
        praiseApis.put("checkPraise", "mtop.cybertron.interact.countandstatus");
        
        followApis.put("follow", "mtop.cybertron.follow.add.isv");
        followApis.put("unFollow", "mtop.cybertron.follow.remove");
        followApis.put("checkFollow", "mtop.cybertron.follow.detail");
    }

    public WopcSocialBusinss() {
        needSession = true;
        version = "1.0";
    }

    public MarketingResponse request(String apiName, String appKey, Map<String, String> param) {
        // The change stays on this instance for later calls; WopcSocialTask creates a new instance
        // for each request.
        if ("checkPraise".equals(apiName))
            needSession = false;
        return requestSync(buildParams(apiName, appKey, param));
    }

    private HashMap<String, Serializable> buildParams(String apiName, String appKey, Map<String, String> param) {
        // The copy leaves the caller's map untouched; keys added below overwrite caller values,
        // e.g. a caller targetType is replaced by 100.
        HashMap<String, Serializable> params = new HashMap<String, Serializable>(param);

        // praise params
        String api = praiseApis.get(apiName);
        if (! TextUtils.isEmpty(api)) {
            params.put("targetType", "100");
            params.put("subType", appKey);
        } else {
            // follow params
            api = followApis.get(apiName);

            if (! TextUtils.isEmpty(api)) {
                params.put("isvAppkey", appKey);
            }
        }

        // Set here because buildParams runs as the argument of requestSync, so apiName is in place
        // before the request; an unknown action adds no keys and sets null.
        this.apiName = api;
        return params;
    }

}
