/*
 * Static wrapper for the topic-list call: it logs the arguments, looks up ApiService through
 * BundlePlatform, and sends pid plus the paging values to mtop.cuntao.community.tag.list version
 * 1.0 with the caller's tag and callback, returning the ApiExecutor.
 */
package com.taobao.cun.bundle.community.mtop.proxy;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.community.mtop.response.TopicListResponse;
import com.taobao.cun.bundle.foundation.network.ApiExecutor;
import com.taobao.cun.bundle.foundation.network.ApiService;
import com.taobao.cun.bundle.foundation.network.callback.ApiCallback;
import com.taobao.cun.util.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * 话题Proxy
 *
 */
public class CommunityTopicProxy {

	/**
	 * 获取话题列表
	 */
	public static ApiExecutor listTopics(int tag, String pid, int start,
			int limit, ApiCallback callback) {
		Logger.logVerbose("CommunityProxy", String.format(
				"topic list:pid = %s,pageStart = %d,pageSize = %d", pid, start,
				limit));
		ApiService apiService = BundlePlatform.getService(ApiService.class);
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// pid is sent as given, and a null pid is stored as a null value; start and limit go under
		// the same "s" and "n" paging keys that the post list calls use.
		paramMap.put("pid", pid);
		paramMap.put("s", start);
		paramMap.put("n", limit);
		return apiService.executeApiWithParams(tag,
				"mtop.cuntao.community.tag.list", "1.0", callback,
				paramMap, TopicListResponse.class);
	}
}
