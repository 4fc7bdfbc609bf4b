/*
 * Asks whether one item is among the user's favorites. The constructor sets the inherited apiName,
 * needSession and version, and checkCollect puts the item id and favType 1 into a parameter map
 * and returns the response from requestSync.
 */
package com.taobao.wopcbundle.wvplugin.api.favorite;

import com.taobao.marketing.adapter.mtop.MarketingResponse;
import com.taobao.wopc.core.auth.network.WopcNetWorkBusinss;

import java.io.Serializable;
import java.util.HashMap;

/**
 * check collect businss
 */
public class WopcCheckCollectBusinss extends WopcNetWorkBusinss {

    public WopcCheckCollectBusinss() {
        apiName = "com.taobao.mcl.fav.checkcollect";
        needSession = true;
        version = "2.0";
    }

    public MarketingResponse checkCollect(String itemId) {
        return requestSync(buildParams(itemId));
    }

    private HashMap<String, Serializable> buildParams(String itemId) {
        HashMap<String, Serializable> params = new HashMap<String, Serializable>();
        params.put("itemId", itemId);
        params.put("favType", 1);

        return params;
    }

}
