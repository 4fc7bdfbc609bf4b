package com.taobao.cun.bundle.community.model.page;

import com.taobao.cun.bundle.community.helper.HomeModelHelper;
import com.taobao.cun.bundle.community.listener.IOnItemClick;
import com.taobao.cun.bundle.community.model.PostDetailModel;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged post list of a community category page. A refresh (the first page) replaces the posts,
 * loading more appends to them; morePostCount is the offset of the next page. Clicks on the posts
 * are traced under the page key.
 */
public class CategoryPageModel {
	private static final int PAGE_SIZE = 10;

	private final List<PostDetailModel> posts = new ArrayList<PostDetailModel>();
	private IOnItemClick clickListener;
	private boolean refresh = true;
	private int morePostCount;

	public void reset() {
		posts.clear();
		morePostCount = 0;
		refresh = true;
	}

	public void setPageKey(String pageKey) {
		this.clickListener = HomeModelHelper.createTraceCallback(pageKey);
	}

	public boolean isRefresh() {
		return refresh;
	}

	public void setRefresh(boolean refresh) {
		this.refresh = refresh;
	}

	public boolean isLoadingMore() {
		return !refresh;
	}

	/**
	 * Shows the given posts (e.g. the cached first page) in place of the current ones.
	 */
	public void setPosts(List<PostDetailModel> cachedPosts) {
		posts.clear();
		if (cachedPosts != null) {
			posts.addAll(cachedPosts);
		}
	}

	/**
	 * Takes a page from the server: on a refresh it replaces the posts, else it is appended.
	 */
	public void loadMore(List<PostDetailModel> items) {
		if (refresh) {
			posts.clear();
			morePostCount = 0;
		}
		if (items != null) {
			posts.addAll(items);
			morePostCount += items.size();
		}
	}

	public int getMorePostCount() {
		return morePostCount;
	}

	public int getPageSize() {
		return PAGE_SIZE;
	}

	public List<ComponentDataWrapper> getItems() {
		return HomeModelHelper.buildPostComponents(posts, clickListener);
	}
}
