/*
 * Loads a category's post list for a CommunityCategoryFragment from two sources: a cached list
 * read off the main thread and applied on the main looper, and a network request that each
 * subclass sends with code 2. Both sources report through onRequestFinished. Once both have
 * reported during a refresh, the fragment gets onAllLoad and a success or failure trace.
 * Subclasses must set categoryKey in setParams before refresh().
 */
package com.taobao.cun.bundle.community.control.category;

import android.os.Handler;
import android.os.Looper;

import com.taobao.cun.bundle.community.helper.CommunityStorageHelper;
import com.taobao.cun.bundle.community.model.PostDetailModel;
import com.taobao.cun.bundle.community.model.page.CategoryPageModel;
import com.taobao.cun.bundle.community.mtop.response.PostListResponse;
import com.taobao.cun.bundle.community.ui.fragment.CommunityCategoryFragment;
import com.taobao.cun.bundle.community.util.CommunityUtUtil;
import com.taobao.cun.bundle.foundation.network.ApiExecutor;
import com.taobao.cun.bundle.foundation.network.ResponseMessage;
import com.taobao.cun.bundle.foundation.network.WeakReferenceApiCallback;
import com.taobao.cun.bundle.util.MessageHelper;
import com.taobao.cun.network.ThreadPool;
import com.taobao.cun.util.Logger;
import com.taobao.cun.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class BaseCommunityCategoryControl extends WeakReferenceApiCallback<CommunityCategoryFragment> {

	public Map<String,String> params;
	
	/**
	 * Storage key for the cached list, built by each subclass's setParams. It is read by
	 * loadCachedPosts and written in onSuccess.
	 */
	public String categoryKey;
	
	public CategoryPageModel pageModel ;

	/**
	 * Non-null only after the post-list request has failed since the last reset. It lets cached
	 * posts still show and selects the failure trace.
	 */
	private String loadError = null;

	/**
	 * Bit set of the sources that have reported since reset: 2 for the network list, 4 for the
	 * cache, 6 for both.
	 */
	private int loadFlags = 0;

	public BaseCommunityCategoryControl(CommunityCategoryFragment fragment) {
		super(fragment);
		pageModel = new CategoryPageModel();
		reset();
	}

	public void reset() {
		loadFlags = 0;
		loadError = null;
		pageModel.reset();
	}

	public void setKeyword(String keyword) {
		pageModel.setPageKey(keyword);
	}

	public void onLoadStart() {
	}

	public void refresh() {
		reset();
		loadCachedPosts();
		fetchPosts(false);
	}

	/**
	 * 加载缓存的帖子
	 */
	public void loadCachedPosts() {

		ThreadPool.executeSerially(new Runnable() {
			@Override
			public void run() {
				
				final List<PostDetailModel> cachedPosts = CommunityStorageHelper.getPostList(categoryKey);

				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						// Cached posts never overwrite a page that is in the middle of loading
						// more, nor the network's posts that came first.
						if(!pageModel.isLoadingMore() && ((loadFlags & 2) == 0 || loadError != null)){
							pageModel.setPosts(cachedPosts);
						}
						if (getTarget() == null) {
							return;
						} else {
							getTarget().updateView(pageModel);
							// The cache is only reported while the fragment exists. Without it,
							// loadFlags stays short of 6 and onAllLoad is not called.
							onRequestFinished(4);
						}

					}
				});

			}
		});

	}
	
	
	public abstract void setParams(Map<String,String> params);
	
	public abstract void fetchPosts(boolean more);


	public void onRequestFinished(int requestCode) {
		Logger.logVerbose("CommunityCategoryControl", "flag = " + loadFlags + ",requestCode = "
				+ requestCode);
		// OR makes repeats harmless. If network success comes first, flags become 2; the cache
		// then makes them 6 and, on a refresh, fires onAllLoad. A later load-more ORs 2 into 6
		// again, but subclasses called setRefresh(false) for it, so onAllLoad is not repeated.
		loadFlags |= requestCode;
		// 6 = 帖子列表(2) + 缓存(4) 都已返回
		if (loadFlags == 6 && pageModel.isRefresh()) {
			if (getTarget() != null) {

				getTarget().onAllLoad(pageModel, loadError != null);
				if (loadError != null) {
					CommunityUtUtil.traceFail("PostList", null,
							"101", loadError);
				} else {
					CommunityUtUtil.traceSuccess("PostList", null);
				}
			}
			
		}
	}

	

	@Override
	public void onPrepare(int requestCode, ApiExecutor executor) {

	}

	@Override
	public void onSuccess(int requestCode, Object response, Object... args) {
		CommunityCategoryFragment fragment = getTarget();
		if (fragment == null) {
			return;
		}
		switch (requestCode) {
		case 2:

			PostListResponse.PostListResponseData responseData = ((PostListResponse) response).getData();
			boolean hasNext = responseData.has_more;
			ArrayList<PostDetailModel> items = responseData.items;

			if (pageModel.isRefresh()) {
				// Only a first-page response is stored, so the cache holds the latest first page.
				CommunityStorageHelper.savePostList(categoryKey,items);
			}
			pageModel.loadMore(items);
			fragment.onPostDataLoadSuccess(pageModel, hasNext);
			break;
		default:
			break;
		}

		onRequestFinished(requestCode);

	}

	@Override
	public void onFailure(int requestCode, ResponseMessage message) {
		CommunityCategoryFragment fragment = getTarget();
		if (fragment == null) {
			return;
		}
		switch (requestCode) {

		case 2:
			loadError = "getPostListFail_" + message.getErrorCode();
			// Load-more failures show the server message here. Refresh failures surface through
			// onAllLoad with its error flag set.
			if (!pageModel.isRefresh()) {
				MessageHelper.getInstance().showResponse(fragment.getActivity(), message);
			}
			fragment.onPostDataLoadError(false);
			break;
		default:
			break;
		}
		onRequestFinished(requestCode);
	}
	
	/**
	 * Keeps null parts out of cache keys, since concatenating a null String would add the text
	 * "null".
	 */
	protected String emptyIfBlank(String str){
		return StringUtil.isBlank(str) ? "" : str;
	}

}
