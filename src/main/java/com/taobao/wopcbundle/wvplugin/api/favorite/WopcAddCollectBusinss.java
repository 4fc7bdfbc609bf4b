/*
 * Sends a request that adds one item to the user's favorites. The constructor sets the inherited
 * apiName, needSession and version, and addCollect wraps the item id and favType 1 in a parameter
 * map and returns whatever requestSync gives back.
 */
package com.taobao.wopcbundle.wvplugin.api.favorite;

import com.taobao.marketing.adapter.mtop.MarketingResponse;
import com.taobao.wopc.core.auth.network.WopcNetWorkBusinss;

import java.io.Serializable;
import java.util.HashMap;

/**
 * add collect businss
 */
public class WopcAddCollectBusinss extends WopcNetWorkBusinss {

    public WopcAddCollectBusinss() {
        apiName = "com.taobao.mcl.fav.addCollect";
        needSession = true;
        version = "2.0";
    }

    public MarketingResponse addCollect(String itemId) {
        return requestSync(buildParams(itemId));
    }

    // 默认都先按照1类型来收藏
    private HashMap<String, Serializable> buildParams(String itemId) {
        HashMap<String, Serializable> params = new HashMap<String, Serializable>();
        params.put("itemId", itemId);
        params.put("favType", 1);

        return params;
    }
}
