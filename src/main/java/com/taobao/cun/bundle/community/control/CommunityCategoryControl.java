/*
 * Pages the posts of one category within one community and hands them to the activity with already
 * delivered posts removed. setLoading reads communityId and categoryId from the applied params and
 * sends request code 1. When the server reports more posts, onSuccess moves the offset forward by
 * the requested page size. It then filters the posts by id and calls onDataLoad. onFailure shows
 * the message and calls onDataLoadError.
 */
package com.taobao.cun.bundle.community.control;

import com.pnf.dex2jar2;
import com.taobao.cun.bundle.community.helper.CategoryModelHelper;
import com.taobao.cun.bundle.community.mtop.proxy.CommunityPostProxy;
import com.taobao.cun.bundle.community.mtop.response.PostListResponse;
import com.taobao.cun.bundle.community.mtop.response.model.PostDetailModel;
import com.taobao.cun.bundle.community.ui.activity.CommunityCategoryActivity;
import com.taobao.cun.bundle.community.util.CommunityUtUtil;
import com.taobao.cun.bundle.foundation.network.ApiExecutor;
import com.taobao.cun.bundle.foundation.network.ResponseMessage;
import com.taobao.cun.bundle.foundation.network.WeakReferenceApiCallback;
import com.taobao.cun.bundle.util.MessageHelper;
import com.taobao.cun.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 社区分类控制器
 */
public class CommunityCategoryControl extends WeakReferenceApiCallback<CommunityCategoryActivity> implements
		ICommunityCategoryControl {
	/**
	 * Must contain the communityId and categoryId keys read by setLoading; a missing key passes
	 * null to the request.
	 */
	private Map<String,String> params;
	private int offset=0;
	private int pageSize=10;
	private int refreshPageSize=30;
	private int currentPageSize=pageSize;
	private boolean isFirstLoad = true;
	private HashMap<String,String> seenPostIds=new HashMap<String,String>();
	
	
	public CommunityCategoryControl(CommunityCategoryActivity o) {
		super(o);
	}
	/**
	 * Clears the offset, page size and seen ids and marks the state as not a first load; the
	 * normal path of setLoading sets isFirstLoad back to true right after.
	 */
	public void resetPaging() {
		isFirstLoad=false;
		offset=0;
		currentPageSize=pageSize;
		seenPostIds.clear();
	}
	
	/*
	 * 获取列表数据
	 */
	@Override
	public void setLoading(boolean isPullDown) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		if (params == null) {
			Logger.e("CommunityCategoryControl" ,"set params first");
			return;
		} else {
			// Example: after a first load of 10 with has_more, the offset is 10. A pull-down then
			// requests 30 posts from offset 10 and, if more remain, moves the offset to 40.
			if (isPullDown) {
				currentPageSize=refreshPageSize;
				isFirstLoad=false;
			} else {
				resetPaging();
				currentPageSize=pageSize;
				isFirstLoad=true;
			}
			CommunityPostProxy.requestCategoryPostList(1,params.get("communityId"),
					params.get("categoryId"),
					offset, currentPageSize, true, this);
		}
	}
	
	@Override
	public void applyParams(Map<String,String> params){
		this.params=params;
	}
	
	@Override
	public void refresh() {
	}

	
	@Override
	public void onFailure(int requestCode, ResponseMessage result) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		CommunityCategoryActivity activity = getReference();
		if (activity != null) {
			MessageHelper.getInstance().showMessage(activity, result);
			switch (requestCode) {
			case 1:
				// The activity learns whether the failed request was a first load; only a
				// first-load failure is tracked, with code 101.
				activity.onDataLoadError(isFirstLoad);
				if(isFirstLoad){
					CommunityUtUtil.trackError("PostList", null, "101",
							result == null ? null : result.getMessage());
				}
				break;

			default:
				break;
			}
		}
	}

	@Override
	public void onExecutorBound(int requestCode, ApiExecutor stub) {

	}

	@Override
	public void onSuccess(int requestCode, Object result, Object... params) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		CommunityCategoryActivity activity = getReference();
		if (activity != null) {
			switch (requestCode) {
			
			case 1:
				if(result==null)
				{
					if(isFirstLoad)
					{
						CommunityUtUtil.trackError("PostList", null, "102", null);
					}
					Logger.e("CommunityCategoryControl", "post_list,resule null");
					return;
				}
				PostListResponse response = (PostListResponse) result;
				PostListResponse.PostListResponseData data = response.getData();
				if (data == null) {
					if(isFirstLoad)
					{
						CommunityUtUtil.trackError("PostList", null, "102", null);
					}
					Logger.e("CommunityCategoryControl", "post_list,response data null");
					return;
				}
				// The offset advances only when has_more is true, so a final page leaves it where
				// it was for the next request.
				boolean hasMore = data.has_more;
				if (hasMore) {
					offset+=currentPageSize;
				}
				List<PostDetailModel> postList = data.items;
				if (postList != null) {
					//去重！！
					activity.onDataLoad(CategoryModelHelper.buildItemModels(filterNewPosts(postList), 1), hasMore, isFirstLoad);
				}
				break;
			default:
				break;
			}
		}
	}
	
	/**
	 * Keeps the first post for each id, drops later ones even within the same list, and records
	 * the kept ids. Null or empty input gives an empty list.
	 */
	public List<PostDetailModel> filterNewPosts(List<PostDetailModel> postList){
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		List<PostDetailModel> result=new ArrayList<PostDetailModel>();
		if(postList==null||postList.size()==0){
			return result;
		}else{
			for(PostDetailModel postDetail:postList){
				if(seenPostIds.get(postDetail.id)==null){
					result.add(postDetail);
					seenPostIds.put(postDetail.id, "true");
				}
			}
		}
		return result;
	}
}
