/*
 * Keeps components and posts in memory and in storage under two keys, and turns them into display
 * lists with separators. loadItems builds from memory and loadStoredItems builds from storage,
 * each into a reused list. Tapping a post opens a detail route that carries the post as JSON and
 * sends a tracking event. Both keys must be set before storage is read or written.
 */
package com.taobao.cun.bundle.agriculture.pagemodel;

import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.pnf.dex2jar2;
import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.agriculture.AgricultureModeHelper;
import com.taobao.cun.bundle.agriculture.AgricultureStorageHelper;
import com.taobao.cun.bundle.agriculture.ui.dynamic.model.AgricultureSeparateModel;
import com.taobao.cun.bundle.agriculture.util.AgricultureUtUtil;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.community.helper.ModelHelper;
import com.taobao.cun.bundle.community.listener.IOnItemClick;
import com.taobao.cun.bundle.community.model.PostDetailModel;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.ui.dynamic.framework.IComponentHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Same load and save flow as AgricultureCommunityPageModel, but posts convert through
 * wrapPosts and this class handles item clicks itself.
 */
public class AgricultureInformationPageModel implements
		IOnItemClick {

	/**
	 * offset grows by pageSize on each nextPage (0, 20, 40 with the default) and returns to 0 on
	 * reset.
	 */
	public int offset = 0;
	public int pageSize = 20;
	private List<ComponentDataWrapper> cachedItems = new ArrayList<>();
	private List<PostDetailModel> posts = new ArrayList<>();
	private List<ComponentDataWrapper> pendingItems = new ArrayList<>();
	private List<ComponentDataWrapper> storedItems = new ArrayList<>();
	private String cacheKey;
	private String postsKey;

	public AgricultureInformationPageModel() {

	}

	public List<ComponentDataWrapper> loadItems() {
		// Cleared first so each call rebuilds the one shared pendingItems list instead of
		// appending to it.
		pendingItems.clear();
		return mergeCachedItems().appendPosts().getCachedItems();
	}

	public List<ComponentDataWrapper> loadStoredItems() {
		// storedItems is reused, so a list returned earlier is emptied and refilled.
		storedItems.clear();
		return loadStoredPosts().appendStoredPosts().getStoredItemsList();
	}

	/**
	 * 保存拉取到的Post
	 */
	public void savePosts(List<PostDetailModel> posts) {
		this.posts.clear();
		this.posts.addAll(posts);
		// Memory is replaced before the storage write, so loadItems reflects these posts without
		// reading storage.
		AgricultureStorageHelper.savePostList(postsKey, posts);
	}

	/**
	 * 保存拉取到的组件
	 */
	public void saveItems(List<ComponentDataWrapper> items) {
		this.cachedItems.clear();
		this.cachedItems.addAll(items);
		AgricultureStorageHelper.saveComponentDataList(cacheKey, items);
	}

	private ComponentDataWrapper createSeparator(int color, int height) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		return ModelHelper.wrapData(new AgricultureSeparateModel(
				color, null, height));
	}

	private AgricultureInformationPageModel mergeCachedItems() {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		if (cachedItems == null || cachedItems.size() == 0) {
			return this;
		}
		pendingItems.addAll(cachedItems);
		return this;
	}

	private AgricultureInformationPageModel loadStoredPosts() {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		// Reads storage under cacheKey, independent of the in-memory cachedItems.
		List<ComponentDataWrapper> items = AgricultureStorageHelper
				.loadComponentDataList(cacheKey);
		if (items == null || items.size() == 0) {
			return this;
		}
		storedItems.addAll(items);
		return this;
	}

	private AgricultureInformationPageModel appendPosts() {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		if (posts == null || posts.size() == 0) {
			return this;
		}
		// Leading separator, then each post and its separator: two posts yield 1 + 2*2 = 5 entries
		// after the cached components.
		pendingItems
				.add(createSeparator(
						10, 0));
		// This object is passed as the click listener, so taps on these posts reach onItemClick.
		pendingItems.addAll(addSeparators(AgricultureModeHelper.wrapPosts(posts,this)));
		return this;
	}

	private AgricultureInformationPageModel appendStoredPosts() {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		// The local posts shadows the field, so the stored list never enters this.posts.
		List<PostDetailModel> posts = AgricultureStorageHelper.loadPostList(postsKey);
		if (posts == null || posts.size() == 0) {
			return this;
		}
		storedItems.add(createSeparator(
				10, 0));
		storedItems.addAll(addSeparators(AgricultureModeHelper.wrapPosts(posts,this)));
		return this;
	}

	public List<ComponentDataWrapper> addSeparators(List<ComponentDataWrapper> items) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		List<ComponentDataWrapper> dataWrappers = new ArrayList<>();
		for (ComponentDataWrapper dataWrapper : items) {
			dataWrappers.add(dataWrapper);
			// Separators between posts pass 1 as the color argument, while the leading separator
			// and the community page model pass 10.
			dataWrappers.add(createSeparator(1, 0));
		}
		return dataWrappers;
	}

	/**
	 * storedItems is not cleared, so reset keeps the last stored list.
	 */
	private void clearAll() {
		this.cachedItems.clear();
		this.posts.clear();
		this.pendingItems.clear();
	}

	public void reset() {
		offset = 0;
		clearAll();
	}

	public void nextPage() {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		offset += pageSize;
	}

	public void skipToEnd() {
		// Sets offset to one page rather than adding to it.
		offset = pageSize;
	}

	/**
	 * Returns pendingItems, the list built by loadItems.
	 */
	public List<ComponentDataWrapper> getCachedItems() {
		return pendingItems;
	}

	public List<ComponentDataWrapper> getStoredItemsList() {
		return storedItems;
	}

	public void setCacheKey(String cacheKey) {
		this.cacheKey = cacheKey;
	}

	public void setPostsKey(String postsKey) {
		this.postsKey = postsKey;
	}

	@Override
	public void onItemClick(int type, int pos, PostDetailModel item,
			ComponentDataWrapper wrapper, IComponentHolder holder) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		// A null post is ignored: no route and no event.
		if (item != null) {
			// The whole post travels to the detail page as one JSON query parameter, which
			// appendQueryParameter encodes.
			String postItemModel = JSON.toJSONString(item);
			Uri routeUri = new Uri.Builder()
					.scheme(CunAppContext.getAppId())
					.authority("agriculture/information/detail")
					.appendQueryParameter("postItemModel", postItemModel)
					.build();
			BundlePlatform.route(BundlePlatform.getContext(),
					routeUri.toString());
			// The tracking event carries the post id under the key postId.
			AgricultureUtUtil.sendWithParam(
					"Page_CunAgricultureInfo",
					"InfoListItem", "postId", item.id);
		}
	}
}
