/*
 * Two requests about the current user's community data: community info, which takes no parameters,
 * and a paged list of posts by a target user. Both log their call, go through ApiService by API
 * name and version, and return the executor, with the parsed response going to the callback.
 */
package com.taobao.cun.bundle.community.mtop.proxy;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.community.mtop.response.CommunityInfoResponse;
import com.taobao.cun.bundle.community.mtop.response.UserPostListResponse;
import com.taobao.cun.bundle.foundation.network.ApiExecutor;
import com.taobao.cun.bundle.foundation.network.ApiService;
import com.taobao.cun.bundle.foundation.network.callback.ApiCallback;
import com.taobao.cun.util.Logger;

import java.util.HashMap;

/**
 * 我的信息相关的mtop 接口
 */
public class CommunityMyProxy {

    public static ApiExecutor getCommunityInfo(int requestId,
            ApiCallback callback) {
        Logger.logVerbose("CommunityProxy", String.format("getCommunityInfo"));
        ApiService service = BundlePlatform.getService(ApiService.class);
        // An empty map is passed because this API takes no parameters.
        return service.executeApiWithParams(requestId,
                "mtop.cuntao.community.user.community.info", "1.0", callback,
                new HashMap<>(), CommunityInfoResponse.class);
    }

    public static ApiExecutor listUserPosts(int requestId, String targetUserId,
            int pageStart, int pageSize, ApiCallback callback) {
        Logger.logVerbose("CommunityProxy", String.format("list user Post: targetUserId= %s,pageStart = %s,pageSize = %s", targetUserId, pageStart, pageSize));
        ApiService service = BundlePlatform.getService(ApiService.class);
        HashMap<String, Object> params = new HashMap<>();
        params.put("targetUserId", targetUserId);
        // Uses the same paging keys as the comment list calls: s for pageStart and n for pageSize.
        params.put("s", pageStart);
        params.put("n", pageSize);
        return service.executeApiWithParams(requestId,
                "mtop.cuntao.community.user.discuss", "1.0", callback, params,
                UserPostListResponse.class);
    }
}
