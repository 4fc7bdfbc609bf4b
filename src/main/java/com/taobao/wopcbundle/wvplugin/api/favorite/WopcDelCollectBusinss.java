/*
 * Removes favorites. The constructor sets the inherited apiName, needSession and version 1.0, and
 * delCollect sends the given string with favType 1 and returns the response from requestSync.
 */
package com.taobao.wopcbundle.wvplugin.api.favorite;

import com.taobao.marketing.adapter.mtop.MarketingResponse;
import com.taobao.wopc.core.auth.network.WopcNetWorkBusinss;

import java.io.Serializable;
import java.util.HashMap;

/**
 * del collect businss
 */
public class WopcDelCollectBusinss extends WopcNetWorkBusinss {

    public WopcDelCollectBusinss() {
        apiName = "com.taobao.mcl.fav.delCollects";
        needSession = true;
        version = "1.0";
    }

    public MarketingResponse delCollect(String itemIds) {
        return requestSync(buildParams(itemIds));
    }

    private HashMap<String, Serializable> buildParams(String itemIds) {
        HashMap<String, Serializable> params = new HashMap<String, Serializable>();
        // The key is plural here, unlike add and check; WopcFavoritePlugin passes its single
        // itemId string as this value.
        params.put("itemIds", itemIds);
        params.put("favType", 1);

        return params;
    }
}
