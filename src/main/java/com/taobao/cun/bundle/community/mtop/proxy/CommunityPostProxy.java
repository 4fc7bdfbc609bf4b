/*
 * Static wrappers that issue the community post network calls and return the resulting
 * ApiExecutor. Each method logs its arguments at verbose level under the "CommunityProxy" tag and
 * looks up ApiService through BundlePlatform. It then passes the caller's tag and callback through
 * unchanged, together with a fixed API name, a version and a response class. addPost sends a
 * PostAddRequest object through executeRequestWithParams, while every other method builds a
 * String-keyed parameter map for executeApiWithParams. No state is kept between calls, and the
 * list methods share the "s" and "n" keys for paging.
 */
package com.taobao.cun.bundle.community.mtop.proxy;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.community.mtop.request.PostAddRequest;
import com.taobao.cun.bundle.community.mtop.response.PostAddResponse;
import com.taobao.cun.bundle.community.mtop.response.PostApproveResponse;
import com.taobao.cun.bundle.community.mtop.response.PostCancelTopResponse;
import com.taobao.cun.bundle.community.mtop.response.PostDeleteResponse;
import com.taobao.cun.bundle.community.mtop.response.PostGetResponse;
import com.taobao.cun.bundle.community.mtop.response.PostListResponse;
import com.taobao.cun.bundle.community.mtop.response.PostTopResponse;
import com.taobao.cun.bundle.foundation.network.ApiExecutor;
import com.taobao.cun.bundle.foundation.network.ApiService;
import com.taobao.cun.bundle.foundation.network.callback.ApiCallback;
import com.taobao.cun.util.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 帖子Proxy
 *
 */
public class CommunityPostProxy {

	/**
	 * 发表帖子
	 */
	public static ApiExecutor addPost(int tag, PostAddRequest request,
			ApiCallback callback) {
		// request must not be null, because its toString() is called for the log before any
		// network work starts.
		Logger.logVerbose("CommunityProxy",
				String.format("addPost:%s", request.toString()));
		ApiService apiService = BundlePlatform.getService(ApiService.class);
		// Unlike the other methods, the request object itself is sent, and only an empty raw-typed
		// HashMap is supplied as the parameter map.
		return apiService.executeRequestWithParams(tag, request,
				callback, new HashMap(), PostAddResponse.class);
	}

	/**
	 * 获取帖子详情
	 */
	public static ApiExecutor getPost(int tag, String discussId,
			ApiCallback callback) {
		Logger.logVerbose("CommunityProxy",
				String.format("getPost:discussId = %s", discussId));
		ApiService apiService = BundlePlatform.getService(ApiService.class);
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// The read, delete, digg, top and canceltop calls all send this single "discussId" key and
		// differ only in API name and response class; a null id is stored as a null value, since
		// HashMap accepts it.
		paramMap.put("discussId", discussId);
		return apiService.executeApiWithParams(tag,
				"mtop.cuntao.community.discuss.read", "1.0", callback,
				paramMap, PostGetResponse.class);
	}

	/**
	 * 删除帖子
	 */
	public static ApiExecutor deletePost(int tag, String discussId,
			ApiCallback callback) {
		Logger.logVerbose("CommunityProxy",
				String.format("deletePost:discussId = %s", discussId));
		ApiService apiService = BundlePlatform.getService(ApiService.class);
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("discussId", discussId);
		return apiService.executeApiWithParams(tag,
				"mtop.cuntao.community.discuss.delete", "1.0", callback,
				paramMap, PostDeleteResponse.class);
	}

	/**
	 * 点赞帖子
	 */
	public static ApiExecutor approvePost(int tag, String discussId,
			ApiCallback callback) {
		Logger.logVerbose("CommunityProxy",
				String.format("approvePost:discussId = %s", discussId));
		ApiService apiService = BundlePlatform.getService(ApiService.class);
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("discussId", discussId);
		return apiService.executeApiWithParams(tag,
				"mtop.cuntao.community.discuss.digg", "1.0", callback,
				paramMap, PostApproveResponse.class);
	}

	/**
	 * 置顶帖子
	 */
	public static ApiExecutor topPost(int tag, String discussId,
			ApiCallback callback) {
		Logger
				.logVerbose("CommunityProxy",
						String.format("topPost:discussId = %s", discussId));
		ApiService apiService = BundlePlatform.getService(ApiService.class);
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("discussId", discussId);
		return apiService.executeApiWithParams(tag,
				"mtop.cuntao.community.discuss.top", "1.0", callback,
				paramMap, PostTopResponse.class);
	}

	/**
	 * 取消置顶
	 */
	public static ApiExecutor cancelTopPost(int tag, String discussId,
			ApiCallback callback) {
		Logger.logVerbose("CommunityProxy",
				String.format("cancelTopPost:discussId = %s", discussId));
		ApiService apiService = BundlePlatform.getService(ApiService.class);
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("discussId", discussId);
		return apiService.executeApiWithParams(tag,
				"mtop.cuntao.community.discuss.canceltop", "1.0", callback,
				paramMap, PostCancelTopResponse.class);
	}

	/**
	 * 查询圈群的帖子列表
	 */
	public static ApiExecutor listPost(int tag,String communityId,String catId,int start,int number,boolean refreshFeeds, ApiCallback callback) {
		// Only refreshFeeds uses %b; the int paging values are formatted with %s, which works for
		// any object.
		Logger.logVerbose("CommunityProxy", String.format("listPost: communityId= %s,catId = %s,pageStart = %s,pageSize = %s,refreshFeeds = %b", communityId,catId,start,number,refreshFeeds));
		ApiService apiService = BundlePlatform.getService(ApiService.class);
		Map<String, Object> paramMap = new HashMap<String,Object>();
		paramMap.put("communityId", communityId);
		paramMap.put("catId", catId);
		// "top", "good" and "tagId" are present as keys with null values, because HashMap keeps
		// null values; how those entries are sent is left to ApiService.
		paramMap.put("top", null);
		paramMap.put("good", null);
		// "s" is the start offset and "n" is the page size, so start 20 with number 10 asks for
		// the page that begins at item 20 and holds 10 items.
		paramMap.put("s", start);
		paramMap.put("n", number);
		paramMap.put("tagId", null);
		paramMap.put("refreshFeeds", refreshFeeds);
		// This is the only call in the class that pins version "2.0".
		return apiService.executeApiWithParams(tag,"mtop.cuntao.community.discuss.list",
				"2.0", callback, paramMap, PostListResponse.class);
	}

	/**
	 * 按查询参数获取帖子，"version"指定接口版本，"title"不作为参数传递
	 */
	public static  ApiExecutor listPostDynamic(int tag,Map<String, String> queryNames,int start,int number, ApiCallback callback) {
		Logger.logVerbose("CommunityProxy", String.format("listPostDynamic: queryParams = %s,pageStart = %s,pageSize = %s",queryNames,start,number));
		ApiService apiService = BundlePlatform.getService(ApiService.class);
		Map<String, Object> paramMap = new HashMap<String,Object>();
		// The default version is used unless queryNames holds a "version" entry.
		String version = "1.0";
		// A null or empty queryNames skips the loop, so only "top", "s" and "n" are sent.
		if(queryNames!=null&&queryNames.size()>0){
			for (Map.Entry<String,String> entry : queryNames.entrySet()) {
				String key = entry.getKey();
				// A "title" entry never reaches the parameter map.
				if("title".equals(key)){
					continue;
				}else if("version".equals(key)){
					// The "version" entry changes the API version instead of becoming a parameter;
					// a null value here makes the version null.
					version = entry.getValue();
				}else{
					// Entries with a null key are dropped, and every other entry is copied with
					// its value, even a null one.
					if (entry.getKey() != null) {
						paramMap.put(entry.getKey(), entry.getValue());
					}
				}
			}
		}
		// These puts run after the loop, so they override any "top", "s" or "n" that came in
		// queryNames; for example, {s: "5"} with start 0 sends s = 0.
		paramMap.put("top", null);
		paramMap.put("s", start);
		paramMap.put("n", number);
		return apiService.executeApiWithParams(tag,"mtop.cuntao.community.feeds.list",
				version, callback, paramMap, PostListResponse.class);
	}

	/**
	 * 根据分类名获取帖子
	 */
	public static ApiExecutor listPostByCatNames(int tag,List catNames,int top,int start,int number, ApiCallback callback) {
		Logger.logVerbose("CommunityProxy", String.format("listPostByCatNames: catNames = %s,top = %s,pageStart = %s,pageSize = %s",catNames,top,start,number));
		ApiService apiService = BundlePlatform.getService(ApiService.class);
		Map<String, Object> paramMap = new HashMap<String,Object>();
		// The raw List is put into the map as one value and is not converted into strings here.
		paramMap.put("catNames", catNames);
		// Unlike the other list methods, "top" carries the caller's int instead of null.
		paramMap.put("top", top);
		paramMap.put("s", start);
		paramMap.put("n", number);
		return apiService.executeApiWithParams(tag,"mtop.cuntao.community.discuss.list.bycatnames",
				"1.0", callback, paramMap, PostListResponse.class);
	}

	/**
	 * 区内所有帖子
	 */
	public static ApiExecutor listPostByRegion(int tag,String region,boolean refreshFeeds,int start,int number, ApiCallback callback) {
		Logger.logVerbose("CommunityProxy", String.format("listPostByRegion: region = %s,refreshFeeds = %s,pageStart = %s,pageSize = %s",region,refreshFeeds,start,number));
		ApiService apiService = BundlePlatform.getService(ApiService.class);
		Map<String, Object> paramMap = new HashMap<String,Object>();
		// The region string is the only filter here; there are no community or category keys.
		paramMap.put("region", region);
		paramMap.put("refreshFeeds", refreshFeeds);
		paramMap.put("top", null);
		paramMap.put("s", start);
		paramMap.put("n", number);
		return apiService.executeApiWithParams(tag,"mtop.cuntao.community.region.feeds.list",
				"1.0", callback, paramMap, PostListResponse.class);
	}

	/**
	 * 查询精华帖
	 */
	public static ApiExecutor listPostByFeature(int tag,boolean refreshFeeds,int start,int number, ApiCallback callback) {
		Logger.logVerbose("CommunityProxy", String.format("listPostByFeature: refreshFeeds = %s,pageStart = %s,pageSize = %s",refreshFeeds,start,number));
		ApiService apiService = BundlePlatform.getService(ApiService.class);
		Map<String, Object> paramMap = new HashMap<String,Object>();
		paramMap.put("refreshFeeds", refreshFeeds);
		// No community, category or region filter is sent; the call relies on the API name alone,
		// plus refreshFeeds and paging.
		paramMap.put("top", null);
		paramMap.put("s", start);
		paramMap.put("n", number);
		return apiService.executeApiWithParams(tag,"mtop.cuntao.community.good.feeds.list",
				"1.0", callback, paramMap, PostListResponse.class);
	}

}
