/*
 * Requests the category list of a community through the shared ApiService, first logging the
 * arguments and then returning the executor that the service creates. The response is parsed as
 * CategoryListResponse and delivered to the callback.
 */
package com.taobao.cun.bundle.community.mtop.proxy;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.community.mtop.response.CategoryListResponse;
import com.taobao.cun.bundle.foundation.network.ApiExecutor;
import com.taobao.cun.bundle.foundation.network.ApiService;
import com.taobao.cun.bundle.foundation.network.callback.ApiCallback;
import com.taobao.cun.util.Logger;

import java.util.HashMap;

public class CommunityCategoryProxy {

    public static ApiExecutor getCategoryList(int requestId,
            String communityId, String category, ApiCallback
                                                      callback) {
        Logger.logVerbose("CommunityProxy", String.format(
                "category list:communityId = %s,categoryId = %s",
                communityId, category));
        ApiService service = BundlePlatform.getService(ApiService.class);
        HashMap<String, Object> params = new HashMap<>();
        params.put("communityId", communityId);
        // The category argument is sent under the key categoryId; null arguments go into the map
        // unchanged.
        params.put("categoryId", category);

        return service.executeApiWithParams(requestId, "mtop.cuntao.community.category"
                + ".list", "1.0", callback, params, CategoryListResponse.class);
    }
}
