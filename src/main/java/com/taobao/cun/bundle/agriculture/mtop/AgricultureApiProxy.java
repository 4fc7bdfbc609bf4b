/*
 * Static entry points that build MTOP request objects and hand them to the platform ApiService,
 * which runs them and reports through the given callback. Each method looks up ApiService from
 * BundlePlatform on every call and fills its request. It also names the response class the result
 * is parsed into, and returns whatever ApiExecutor executeRequest gives back.
 */
package com.taobao.cun.bundle.agriculture.mtop;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.network.ApiExecutor;
import com.taobao.cun.bundle.foundation.network.ApiService;
import com.taobao.cun.bundle.foundation.network.callback.ApiCallback;

public class AgricultureApiProxy {

    /**
     * 获取销量前两名的商品
     */
    public static ApiExecutor fetchTopSellers(int bizType, String categoryIds,
            ApiCallback callback) {
        ApiService apiService = BundlePlatform.getService(ApiService.class);
        MtopTopSellerRequest request = new MtopTopSellerRequest();
        // Start 0 with count 2 asks for the first two items; categoryIds passes through unchanged.
        request.setStart(0);
        request.setCount(2);
        request.setCategoryIds(categoryIds);
        return apiService.executeRequest(bizType, request, callback,
                MtopTopSellerResponse.class);
    }

    /**
     * 获取天气信息
     */
    public static ApiExecutor fetchMeteorology(int bizType, long stationId,
            ApiCallback callback) {
        ApiService apiService = BundlePlatform.getService(ApiService.class);
        MtopMeteorologyRequest request = new MtopMeteorologyRequest();
        // The station id is the only field set here; the other request fields keep their defaults.
        request.setStationId(stationId);
        return apiService.executeRequest(bizType, request, callback,
                MtopMeteorologyResponse.class);
    }
}
