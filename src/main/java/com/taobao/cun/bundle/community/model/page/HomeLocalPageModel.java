package com.taobao.cun.bundle.community.model.page;

import com.taobao.cun.bundle.community.helper.HomeModelHelper;
import com.taobao.cun.bundle.community.model.PostDetailModel;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * State of the local community page: the announcement entrance, the category entries and the
 * paged posts. A part's state is 1 while it holds cached data and 2 once the server's data is in,
 * so a late cache read does not replace it. The posts are kept either as rows (pageNo paging) or
 * as post models (offset paging, morePostCount).
 */
public class HomeLocalPageModel {
	private static final int PAGE_SIZE = 10;

	private ComponentDataWrapper annEntrance;
	private List<ComponentDataWrapper> categories;
	private int categoryState = 1;
	private List<ComponentDataWrapper> postItems;
	private int postState = 1;
	private final List<PostDetailModel> posts = new ArrayList<PostDetailModel>();
	private boolean refreshing = true;
	private int pageNo = 1;
	private int morePostCount;

	public void reset() {
		categories = null;
		categoryState = 1;
		postItems = null;
		postState = 1;
		posts.clear();
		refreshing = true;
		pageNo = 1;
		morePostCount = 0;
	}

	public void setAnnEntrance(ComponentDataWrapper annEntrance) {
		this.annEntrance = annEntrance;
	}

	public List<ComponentDataWrapper> getCategories() {
		return categories;
	}

	public int getCategoryState() {
		return categoryState;
	}

	public void setCategories(List<ComponentDataWrapper> categories, int state) {
		this.categories = categories;
		this.categoryState = state;
	}

	public List<ComponentDataWrapper> getPosts() {
		return postItems;
	}

	public int getPostState() {
		return postState;
	}

	public void setPosts(List<ComponentDataWrapper> postItems, int state) {
		this.postItems = postItems;
		this.postState = state;
	}

	public void appendPosts(List<ComponentDataWrapper> items) {
		if (items == null) {
			return;
		}
		if (postItems == null) {
			postItems = new ArrayList<ComponentDataWrapper>();
		}
		postItems.addAll(items);
	}

	public boolean isRefreshing() {
		return refreshing;
	}

	public void setRefreshing(boolean refreshing) {
		this.refreshing = refreshing;
	}

	public boolean isRefresh() {
		return refreshing;
	}

	public void setRefresh(boolean refresh) {
		this.refreshing = refresh;
	}

	public boolean isLoadingMore() {
		return !refreshing;
	}

	public int getPageNo() {
		return pageNo;
	}

	public void nextPage() {
		pageNo++;
	}

	public int getPageSize() {
		return PAGE_SIZE;
	}

	public int getMorePostCount() {
		return morePostCount;
	}

	public void setPosts(List<PostDetailModel> cachedPosts) {
		posts.clear();
		if (cachedPosts != null) {
			posts.addAll(cachedPosts);
		}
	}

	public void loadMore(List<PostDetailModel> page) {
		if (refreshing) {
			posts.clear();
			morePostCount = 0;
		}
		if (page != null) {
			posts.addAll(page);
			morePostCount += page.size();
		}
	}

	/**
	 * The announcement entrance, the categories, then the post rows.
	 */
	public ArrayList<ComponentDataWrapper> getDataList() {
		ArrayList<ComponentDataWrapper> result = new ArrayList<ComponentDataWrapper>();
		if (annEntrance != null) {
			result.add(annEntrance);
		}
		if (categories != null) {
			result.addAll(categories);
		}
		if (postItems != null) {
			result.addAll(postItems);
		}
		return result;
	}

	/**
	 * The announcement entrance, the categories, then the posts.
	 */
	public List<ComponentDataWrapper> getResultItems() {
		List<ComponentDataWrapper> result = new ArrayList<ComponentDataWrapper>();
		if (annEntrance != null) {
			result.add(annEntrance);
		}
		if (categories != null) {
			result.addAll(categories);
		}
		result.addAll(HomeModelHelper.buildPostComponents(posts,
				HomeModelHelper.createTraceCallback("Page_CunCommunityLocal")));
		return result;
	}
}
