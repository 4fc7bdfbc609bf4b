/*
 * Static wrappers for four unrelated requests: reporting an object, loading page activity content
 * for a scene, counting feeds for a region, and listing the communities of a region. Each logs its
 * inputs, builds a parameter map and calls ApiService by API name and version, returning the
 * executor. getFeedsMessage and getRegionCommunityList replace a null id with "-1" before the map
 * is built.
 */
package com.taobao.cun.bundle.community.mtop.proxy;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.community.mtop.response.FeedsUpdateResponse;
import com.taobao.cun.bundle.community.mtop.response.HomeActivityResponse;
import com.taobao.cun.bundle.community.mtop.response.RegionCommunityListResponse;
import com.taobao.cun.bundle.community.mtop.response.ReportResponse;
import com.taobao.cun.bundle.foundation.network.ApiExecutor;
import com.taobao.cun.bundle.foundation.network.ApiService;
import com.taobao.cun.bundle.foundation.network.callback.ApiCallback;
import com.taobao.cun.util.Logger;

import java.util.HashMap;

public class CommunityCommonProxy {

    public static ApiExecutor report(int requestId, String objId,
            String objType, String type, String reason, ApiCallback callback) {
        Logger.logVerbose("CommunityProxy", String.format(
                "report:objId = %s,objType = %s,type = %s,reason = %s",
                objId, objType, type, reason));
        ApiService service = BundlePlatform.getService(ApiService.class);
        HashMap<String, Object> params = new HashMap<>();
        // All four report fields are passed through as given, including nulls.
        params.put("objId", objId);
        params.put("objType", objType);
        params.put("type", type);
        params.put("reason", reason);
        return service.executeApiWithParams(requestId,
                "mtop.cuntao.community.spam.report", "1.0", callback, params,
                ReportResponse.class);
    }

    public static ApiExecutor getActivity(int requestId, String scene,
            ApiCallback callback) {
        Logger.logVerbose("CommunityProxy",String.format("getActivity:scene = %s", scene));
        ApiService service = BundlePlatform.getService(ApiService.class);
        HashMap<String, Object> params = new HashMap<>();
        params.put("scene", scene);
        // Uses a page-content API with version 4.4 instead of a community API, and sends only the
        // scene.
        return service.executeApiWithParams(requestId,
                "mtop.cuntao.wireless.page.loadcontent", "4.4", callback, params,
                HomeActivityResponse.class);
    }

    public static ApiExecutor getFeedsMessage(int requestId, String region,
            ApiCallback callback) {
        // Logging happens before the null substitution, so the log shows null while the request
        // carries "-1".
        Logger.logVerbose("CommunityProxy",
                String.format("getFeedsMessage:region = %s", region));
        // 为空时传-1
        region = (region == null ? "-1" : region);
        ApiService service = BundlePlatform.getService(ApiService.class);
        HashMap<String, Object> params = new HashMap<>();
        params.put("region", region);
        return service.executeApiWithParams(requestId,
                "mtop.cuntao.community.region.feeds.count", "1.0", callback,
                params, FeedsUpdateResponse.class);
    }

    public static ApiExecutor getRegionCommunityList(int requestId,
            String communityId, String region, int pageNo, ApiCallback
                                                             callback) {
        Logger.logVerbose(
                "CommunityProxy",
                String.format(
                        "getRegionCommunityList:communityId = %s,region = %s,pageNo = %s,",
                        communityId, region, pageNo));
        // 为空时传-1
        communityId = (communityId == null ? "-1" : communityId);
        ApiService service = BundlePlatform.getService(ApiService.class);
        HashMap<String, Object> params = new HashMap<>();
        params.put("communityId", communityId);
        params.put("region", region);
        // pageNo is sent as an int; the log formats it with %s only for display.
        params.put("pageNo", pageNo);
        return service.executeApiWithParams(requestId,
                "mtop.cuntao.community.region.community", "1.0", callback,
                params, RegionCommunityListResponse.class);
    }
}
