/*
 * Loads a user post list page for its activity. On refresh it first shows a copy cached under a
 * fixed storage key, then requests the first page from the network and replaces the cache with the
 * result; later pages are appended. markLoaded ORs two bit flags, one for the cache read and one
 * for the network reply, and the activity's onAllLoad fires once both are set during a refresh.
 * Post ids seen since the last reset are remembered, so a post returned on two pages is shown only
 * once.
 */
package com.taobao.cun.bundle.community.control;

import android.os.Handler;
import android.os.Looper;

import com.taobao.cun.bundle.community.helper.CommunityStorageHelper;
import com.taobao.cun.bundle.community.helper.HomeModelHelper;
import com.taobao.cun.bundle.community.model.PostDetailModel;
import com.taobao.cun.bundle.community.model.page.UserPostListPageModel;
import com.taobao.cun.bundle.community.mtop.proxy.CommunityMyProxy;
import com.taobao.cun.bundle.community.mtop.response.UserPostListResponse;
import com.taobao.cun.bundle.community.ui.activity.CommunityUserPostListActivity;
import com.taobao.cun.bundle.foundation.network.ApiExecutor;
import com.taobao.cun.bundle.foundation.network.ResponseMessage;
import com.taobao.cun.bundle.foundation.network.WeakReferenceApiCallback;
import com.taobao.cun.bundle.util.MessageHelper;
import com.taobao.cun.network.ThreadPool;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommunityUserPostListControl extends
		WeakReferenceApiCallback<CommunityUserPostListActivity> {
	/**
	 * The same key is used to save the network result and to read the cache.
	 */
	private final String storageKey = "my_post_list";

	private UserPostListPageModel pageModel;

	private int loadedFlags;
	private boolean loadError;

	private int postListFlag = 0x01;
	private int completedFlag = 0x02;

	/**
	 * Both flags together give the mask 0x01 | 0x02 = 0x03.
	 */
	private int allFlagsMask = postListFlag | completedFlag;

	/**
	 * Used as a set of post ids; the stored value has no meaning.
	 */
	private HashMap<String, String> seenPostIds = new HashMap<String, String>();

	/**
	 * Clears the items, the flags, the error state and the seen ids so that a refreshed list
	 * starts fresh; the constructor and each refresh call it.
	 */
	public void reset() {
		pageModel.reset();
		loadedFlags = 0;
		loadError = false;

		seenPostIds.clear();
	}

	public CommunityUserPostListControl(CommunityUserPostListActivity target) {
		super(target);
		pageModel = new UserPostListPageModel();
		reset();
	}

	public void loadCachedPosts() {
		ThreadPool.executeSerially(new Runnable() {
			@Override
			public void run() {
				List<PostDetailModel> cachedPosts = CommunityStorageHelper
						.getPostList(storageKey);

				// Post components are built off the main thread, and only the result is posted
				// back.
				final List<ComponentDataWrapper> postComponents = HomeModelHelper
						.buildPostComponents(cachedPosts,
								HomeModelHelper.createTraceCallback("Page_CunCommunityMyPost"));
				Handler h = new Handler(Looper.getMainLooper());
				h.post(new Runnable() {

					@Override
					public void run() {
						// The cache is applied only while the page state is 1 and the model has no
						// items, so a network result that is already set is not overwritten.
						if (pageModel.getPageState() == 1) {
							if (pageModel.getItems() == null) {
								pageModel.setItems(postComponents,
										1);
								CommunityUserPostListActivity a = getTarget();
								if (a != null) {
									a.updateView(pageModel);
								}
							}
						}

						// The cache flag is marked even when the cache was not applied, so
						// onAllLoad can still fire.
						markLoaded(postListFlag);
					}
				});
			}
		});
	}

	public void loadPosts(boolean isMore) {
		if (!isMore) {
			// A refresh resets first, which clears the flags from the previous round before the
			// cache read and the request begin.
			reset();
			loadCachedPosts();
		}

		// Compact mode marks a refresh; markLoaded and the reply handlers test it to tell a
		// refresh from loading more.
		pageModel.setCompactMode(!isMore);

		CommunityMyProxy.listUserPosts(
				1, null,
				pageModel.getLoadedCount(), pageModel.getCurrentPageSize(),
				this);
	}

	// 判断请求是否完成，完成且是在刷新模式时，回调Activity
	public void markLoaded(int method) {
		// Example: the cache finishes first and sets flags to 1, then the network reply makes them
		// 3, which equals the mask, so onAllLoad runs if the load is a refresh.
		loadedFlags |= method;
		if (loadedFlags == allFlagsMask && pageModel.isCompactMode()
				&& getTarget() != null) {
			getTarget().onAllLoad(pageModel, loadError);
		}
	}

	public void noOp() {

	}

	@Override
	public void onFailure(int requestCode, ResponseMessage response) {
		CommunityUserPostListActivity a = getTarget();
		if (a != null) {
			// The error is recorded before markLoaded so that onAllLoad reports it.
			loadError = true;
			markLoaded(completedFlag);
			switch (requestCode) {
			case 1:
				// An error message is shown only while loading more.
				if (!pageModel.isCompactMode()) {
					MessageHelper.getInstance().showResponse(a, response);
				}
				break;
			}
		}
	}

	@Override
	public void onPrepare(int requestCode, ApiExecutor executor) {

	}

	@Override
	public void onSuccess(int requestCode, Object result, Object... orans) {
		CommunityUserPostListActivity a = getTarget();
		if (a != null) {
			switch (requestCode) {
			case 1:
				if (result == null) {
					Logger.logError("CommunityCategoryControl",
							"post_list,resule null");
					markLoaded(completedFlag);
				} else {
					UserPostListResponse.UserPostListResponseData data = ((UserPostListResponse) result)
							.getData();
					if (data == null) {
						Logger.logError("CommunityCategoryControl",
								"post_list,response data null");
						markLoaded(completedFlag);
					} else {
						boolean hasMore = data.has_more;
						// The loaded count grows only when the server reports more pages, which
						// moves the offset for the next request.
						if (hasMore) {
							pageModel.increaseLoadedCount();
						}
						List<PostDetailModel> posts = data.discuss_list;
						if (posts != null) {
							ArrayList<PostDetailModel> filteredPosts = filterDuplicates(posts);
							List<ComponentDataWrapper> postComponents = HomeModelHelper
									.buildPostComponents(
											filteredPosts,
											HomeModelHelper.createTraceCallback("Page_CunCommunityMyPost"));
							// A refresh replaces the items and the cache; loading more appends to
							// the list.
							if (pageModel.isCompactMode()) {
								CommunityStorageHelper.savePostList(storageKey,
										filteredPosts);
								pageModel.setItems(postComponents,
										2);
							} else {
								pageModel.appendItems(postComponents);
							}

							a.onDataLoad(pageModel, hasMore);
						} else {
							// A null list on refresh clears both the cache and the items; on
							// load-more the items are left unchanged.
							if (pageModel.isCompactMode()) {
								CommunityStorageHelper.savePostList(storageKey,
										null);
								pageModel.setItems(null, 2);
							}
							a.onDataLoad(pageModel, hasMore);
						}
						// The network flag is set after the data has been applied to the model.
						markLoaded(completedFlag);
					}
				}
				break;
			}
		}
	}

	/**
	 * Keeps each post whose id has not been seen since the last reset. Example: ids a, b, a give a
	 * and b, and a later page containing b adds nothing. Returns an empty list for null or empty
	 * input.
	 */
	public ArrayList<PostDetailModel> filterDuplicates(List<PostDetailModel> posts){
		ArrayList<PostDetailModel> filteredPosts = new ArrayList<PostDetailModel>();
		if(posts == null || posts.size() == 0){
			return filteredPosts;
		}

		for(PostDetailModel post : posts){
			String key = seenPostIds.get(post.id);
			if(key == null){
				filteredPosts.add(post);
				seenPostIds.put(post.id, "true");
			}
		}

		return filteredPosts;
	}
}
