/*
 * Pages a post list for a category screen and delivers it to the activity with duplicates removed.
 * setLoading sends request code 1 with the stored params, offset and page size. onSuccess advances
 * the offset when more posts exist, drops ids already seen since the last reset and passes the
 * rest to onDataLoad. onFailure shows the message and reports the error. applyParams must be
 * called first, and isFirstLoad decides whether errors are tracked.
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
 * 社区分类信息控制器（分类信息）
 * 
 */
public class CommunityCategoryCommonControl extends WeakReferenceApiCallback<CommunityCategoryActivity> implements
		ICommunityCategoryControl {
	/**
	 * Set through applyParams and passed whole to requestPostList; while it is null, setLoading
	 * only logs and returns.
	 */
	private Map<String,String> params;
	private int offset=0;
	private int pageSize=10;
	private int refreshPageSize=30;
	private int currentPageSize=pageSize;
	private boolean isFirstLoad = true;
	/**
	 * Used as a set of post ids delivered since the last resetPaging; only the presence of a key
	 * is checked.
	 */
	private HashMap<String,String> seenPostIds=new HashMap<String,String>();
	
	
	public CommunityCategoryCommonControl(CommunityCategoryActivity o) {
		super(o);
	}
	public void resetPaging() {
		isFirstLoad=false;
		offset=0;
		currentPageSize=pageSize;
		seenPostIds.clear();
	}
	
	/*
	 * 加载列表数据
	 */
	@Override
	public void setLoading(boolean isPullDown) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		if (params == null) {
			Logger.e("CommunityCategoryControl" ,"set params first");
			return;
		} else {
			// Pull-down keeps the current offset and asks for 30 posts; a normal load restarts at
			// offset 0 with 10 posts and clears the seen ids. Example: a first load asks for
			// offset 0 and size 10, has_more moves the offset to 10, then a pull-down asks for
			// offset 10 and size 30.
			if (isPullDown) {
				currentPageSize=refreshPageSize;
				isFirstLoad=false;
			} else {
				resetPaging();
				currentPageSize=pageSize;
				isFirstLoad=true;
			}
			//获取列表
			CommunityPostProxy.requestPostList(1,params,offset, currentPageSize, this);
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
				// A failure on the first load is tracked with code 101 and the message; later
				// failures are only shown and passed to the activity.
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
				// A null result or null data is logged, tracked with code 102 on a first load, and
				// never reaches the activity.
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
				boolean hasMore = data.has_more;
				if (hasMore) {
					offset+=currentPageSize;
				}
				List<PostDetailModel> postList = data.items;
				if (postList != null) {
					// If every post was already seen, the activity still receives an empty list
					// together with hasMore.
					activity.onDataLoad(CategoryModelHelper.buildItemModels(filterNewPosts(postList), 1), hasMore, isFirstLoad);
				}
				break;
			default:
				break;
			}
		}
	}
	
	public List<PostDetailModel> filterNewPosts(List<PostDetailModel> postList){
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		List<PostDetailModel> result=new ArrayList<PostDetailModel>();
		if(postList==null||postList.size()==0){
			return result;
		}else{
			for(PostDetailModel postDetail:postList){
				if(seenPostIds.get(postDetail.id)==null){
					result.add(postDetail);
					//去重
					seenPostIds.put(postDetail.id, "true");
				}
			}
		}
		return result;
	}
}
