/*
 * Preloads a paired list of community posts. preload asks CommunityService for posts, and the
 * IPostListCallback methods either report failure or turn the returned posts into
 * AgricultureInfoNewsModel pairs in newsList, then end the preload through finishPreLoad.
 */
package com.taobao.cun.bundle.agriculture.ui.dynamic.model;

import android.text.TextUtils;

import com.taobao.cun.bundle.agriculture.AgricultureConstants;
import com.taobao.cun.bundle.agriculture.util.AgricultureUtUtil;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.community.CommunityService;
import com.taobao.cun.bundle.community.IPostListCallback;
import com.taobao.cun.bundle.community.model.PostDetailModel;
import com.taobao.cun.bundle.dynamic.NativeComponentBaseModel;
import com.taobao.cun.bundle.foundation.network.ResponseMessage;

import java.util.ArrayList;
import java.util.List;

public class AgricultureInfoScrollModel extends NativeComponentBaseModel implements IPostListCallback{
	    
	public String keyword;
	public List<AgricultureInfoNewsModel> newsList;

	@Override
	public void preload() {
		loadPosts();
	}
	
	/**
	 * An empty or null keyword falls back to AgricultureConstants.infoId, and this object is
	 * passed in as the callback.
	 */
	public void loadPosts() {
		BundlePlatform.getService(CommunityService.class)
				.getPostList(0, TextUtils.isEmpty(keyword) ? AgricultureConstants.infoId : keyword, null,
						0, 10, this);
	}

	@Override
	public void onListFailure(int requestId, ResponseMessage res) {
		AgricultureUtUtil.traceFail("InfoList",
				null, "101", res == null ? null : res.getErrorCode());
		finishPreLoad(false);
	}

	@Override
	public void onListLoaded(int requestId, List<PostDetailModel> posts, boolean reachEnd) {
		AgricultureUtUtil.traceSuccess("InfoList", null);
		// A reply with no items gives null, taken as an empty list.
		if (posts == null) {
			posts = new ArrayList<PostDetailModel>();
		}
		// pad an odd-sized list so that posts can be shown in pairs
		if(posts.size() > 2 && posts.size() % 2 != 0){
			posts.add(posts.get(0));
		}
		newsList = new ArrayList<AgricultureInfoNewsModel>();
		buildNewsModels(posts);
		// Preload succeeds only when at least one pair exists.
		if (newsList.size() != 0) {
			finishPreLoad(true);
		} else {
			finishPreLoad(false);
		}
	}
	
	private void buildNewsModels(List<PostDetailModel> posts) {
		// Stepping by two while i + 1 < size drops any trailing unpaired post; newsList has just
		// been replaced, so each load starts from empty.
		for (int i = 0; i + 1 < posts.size(); i = i + 2) {
			AgricultureInfoNewsModel model = new AgricultureInfoNewsModel(posts.get(i),posts.get(i + 1));
			newsList.add(model);
		}
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public List<AgricultureInfoNewsModel> getNewsList() {
		// Creates an empty list on first use, so callers never get null before a load finishes.
		if(newsList == null) {
			newsList = new ArrayList<AgricultureInfoNewsModel>();
		}
		return newsList;
	}
}
