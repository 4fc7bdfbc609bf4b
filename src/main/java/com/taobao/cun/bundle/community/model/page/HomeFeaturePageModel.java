package com.taobao.cun.bundle.community.model.page;

import com.taobao.cun.bundle.community.helper.HomeModelHelper;
import com.taobao.cun.bundle.community.model.PostDetailModel;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * State of the community's featured page: the page sections (cached ones until the server's, the
 * alt items, arrive), the paged posts and the hint that closes the list once no more pages exist.
 */
public class HomeFeaturePageModel {
	private static final int PAGE_SIZE = 10;

	private final List<PostDetailModel> posts = new ArrayList<PostDetailModel>();
	private List<ComponentDataWrapper> items;
	private boolean useAltItems;
	private ComponentDataWrapper header;
	private boolean refresh = true;
	private int morePostCount;

	public void reset() {
		posts.clear();
		items = null;
		useAltItems = false;
		header = null;
		refresh = true;
		morePostCount = 0;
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

	public boolean isUseAltItems() {
		return useAltItems;
	}

	/**
	 * Sections read from the cache.
	 */
	public void setItems(List<ComponentDataWrapper> items) {
		this.items = items;
	}

	/**
	 * Sections from the server; from now on cached sections are not taken.
	 */
	public void setAltItems(List<ComponentDataWrapper> items) {
		this.items = items;
		this.useAltItems = true;
	}

	public void setPosts(List<PostDetailModel> cachedPosts) {
		posts.clear();
		if (cachedPosts != null) {
			posts.addAll(cachedPosts);
		}
	}

	public void loadMore(List<PostDetailModel> page) {
		if (refresh) {
			posts.clear();
			morePostCount = 0;
			header = null;
		}
		if (page != null) {
			posts.addAll(page);
			morePostCount += page.size();
		}
	}

	public void setHeader(ComponentDataWrapper header) {
		this.header = header;
	}

	public int getMorePostCount() {
		return morePostCount;
	}

	public int getPageSize() {
		return PAGE_SIZE;
	}

	/**
	 * Sections, then the posts, then the closing hint.
	 */
	public List<ComponentDataWrapper> getResultItems() {
		List<ComponentDataWrapper> result = new ArrayList<ComponentDataWrapper>();
		if (items != null) {
			result.addAll(items);
		}
		result.addAll(HomeModelHelper.buildPostComponents(posts,
				HomeModelHelper.createTraceCallback("Page_CunCommunityGood")));
		if (header != null) {
			result.add(header);
		}
		return result;
	}
}
