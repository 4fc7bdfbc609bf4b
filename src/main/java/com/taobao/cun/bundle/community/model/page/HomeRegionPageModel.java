package com.taobao.cun.bundle.community.model.page;

import com.taobao.cun.bundle.community.helper.HomeModelHelper;
import com.taobao.cun.bundle.community.model.PostDetailModel;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * State of the community's nearby page: the announcement entrance (header), the page sections
 * (cached ones until the server's arrive), the list of nearby communities (footer of the
 * sections; a cached default until the server's arrives) and the paged posts.
 */
public class HomeRegionPageModel {
	private static final int PAGE_SIZE = 10;

	private final List<PostDetailModel> posts = new ArrayList<PostDetailModel>();
	private List<ComponentDataWrapper> items;
	private boolean useAltItems;
	private ComponentDataWrapper header;
	private ComponentDataWrapper footer;
	private boolean useFooter;
	private boolean refresh = true;
	private int morePostCount;

	public void reset() {
		posts.clear();
		items = null;
		useAltItems = false;
		footer = null;
		useFooter = false;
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

	public void setItems(List<ComponentDataWrapper> items) {
		this.items = items;
	}

	public void setAltItems(List<ComponentDataWrapper> items) {
		this.items = items;
		this.useAltItems = true;
	}

	public boolean isUseFooter() {
		return useFooter;
	}

	/**
	 * The cached list of nearby communities.
	 */
	public void setDefaultFooter(ComponentDataWrapper footer) {
		this.footer = footer;
	}

	/**
	 * The server's list of nearby communities; from now on the cached one is not taken.
	 */
	public void setFooter(ComponentDataWrapper footer) {
		this.footer = footer;
		this.useFooter = true;
	}

	public void setHeader(ComponentDataWrapper header) {
		this.header = header;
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
		}
		if (page != null) {
			posts.addAll(page);
			morePostCount += page.size();
		}
	}

	public int getMorePostCount() {
		return morePostCount;
	}

	public int getPageSize() {
		return PAGE_SIZE;
	}

	/**
	 * The announcement entrance, the sections, the nearby communities, then the posts.
	 */
	public List<ComponentDataWrapper> getResultItems() {
		List<ComponentDataWrapper> result = new ArrayList<ComponentDataWrapper>();
		if (header != null) {
			result.add(header);
		}
		if (items != null) {
			result.addAll(items);
		}
		if (footer != null) {
			result.add(footer);
		}
		result.addAll(HomeModelHelper.buildPostComponents(posts,
				HomeModelHelper.createTraceCallback("Page_CunCommunityRegion")));
		return result;
	}
}
