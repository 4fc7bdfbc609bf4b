/*
 * Builds the component list for a community page from two sources, components and posts, each kept
 * in memory and written to storage under its own key. saveItems and savePosts replace the
 * in-memory lists and write them to storage. loadItems assembles pendingItems from memory, while
 * loadStoredItems rebuilds storedItems from storage. Posts are wrapped into components, with one
 * leading separator and a separator after each post. setCacheKey and setPostsKey must be called
 * before saving or loading stored data, since both paths pass those keys to
 * AgricultureStorageHelper.
 */
package com.taobao.cun.bundle.agriculture.pagemodel;

import android.text.TextUtils;

import com.pnf.dex2jar2;
import com.taobao.cun.bundle.agriculture.AgricultureConstants;
import com.taobao.cun.bundle.agriculture.AgricultureModeHelper;
import com.taobao.cun.bundle.agriculture.AgricultureStorageHelper;
import com.taobao.cun.bundle.agriculture.ui.dynamic.model.AgricultureSeparateModel;
import com.taobao.cun.bundle.agriculture.util.AgricultureUtUtil;
import com.taobao.cun.bundle.community.helper.ModelHelper;
import com.taobao.cun.bundle.community.model.PostDetailModel;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;

import java.util.ArrayList;
import java.util.List;

public class AgricultureCommunityPageModel implements ModelHelper.ITraceCallback{

    /**
     * Paging position: nextPage adds pageSize, reset sets it to 0, and skipToEnd sets it to
     * pageSize.
     */
    public int offset = 0;
    public int pageSize = 20;
    /**
     * Components kept by saveItems; loadItems copies them into pendingItems, which is the list
     * actually handed out.
     */
    private List<ComponentDataWrapper> cachedItems = new ArrayList<>();
    private List<PostDetailModel> posts = new ArrayList<>();
    private List<ComponentDataWrapper> pendingItems = new ArrayList<>();
    private List<ComponentDataWrapper> storedItems = new ArrayList<>();
    private String cacheKey;
    private String postsKey;
    private String pageType;

    public AgricultureCommunityPageModel(String type) {
        this.pageType = type;
    }

    public List<ComponentDataWrapper> loadItems() {
        // Cleared first so repeated calls don't stack duplicates; the same pendingItems instance
        // is returned each time, so a later load changes a list callers already hold.
        pendingItems.clear();
        return mergeCachedItems().appendPosts().getCachedItems();
    }

    public List<ComponentDataWrapper> loadStoredItems() {
        // storedItems is reused, so a list returned earlier is emptied and refilled by this call.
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
        return ModelHelper.wrapData(new AgricultureSeparateModel(color, null, height));
    }

    private AgricultureCommunityPageModel mergeCachedItems() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // An empty cache adds nothing, and posts are then appended to an empty list.
        if (cachedItems == null || cachedItems.size() == 0) {
            return this;
        }
        pendingItems.addAll(cachedItems);
        return this;
    }

    private AgricultureCommunityPageModel loadStoredPosts() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // Reads storage under cacheKey rather than the in-memory cachedItems.
        List<ComponentDataWrapper> items = AgricultureStorageHelper.loadComponentDataList(cacheKey);
        if (items == null || items.size() == 0) {
            return this;
        }
        storedItems.addAll(items);
        return this;
    }

    private AgricultureCommunityPageModel appendPosts() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        if (posts == null || posts.size() == 0) {
            return this;
        }
        // One leading separator, then each wrapped post followed by its own separator: three posts
        // give 1 + 3*2 = 7 entries after the cached components.
        pendingItems.add(createSeparator(10, 0));
        // This page model is passed as the trace callback through createItemClickListener.
        pendingItems.addAll(addSeparators(AgricultureModeHelper.wrapIndexedPosts(posts, ModelHelper.createItemClickListener(this))));
        return this;
    }

    private AgricultureCommunityPageModel appendStoredPosts() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // The local posts shadows the field, so stored posts are read from storage and never enter
        // the in-memory list.
        List<PostDetailModel> posts = AgricultureStorageHelper.loadPostList(postsKey);
        if (posts == null || posts.size() == 0) {
            return this;
        }
        storedItems.add(createSeparator(10, 0));
        storedItems.addAll(addSeparators(AgricultureModeHelper.wrapIndexedPosts(posts, ModelHelper.createItemClickListener(this))));
        return this;
    }

    /**
     * Returns a new list that alternates item and separator and ends with a separator; an empty
     * input gives an empty list.
     */
    public List<ComponentDataWrapper> addSeparators(List<ComponentDataWrapper> items) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        List<ComponentDataWrapper> dataWrappers = new ArrayList<>();
        for (ComponentDataWrapper dataWrapper : items) {
            dataWrappers.add(dataWrapper);
            dataWrappers.add(createSeparator(10, 0));
        }
        return dataWrappers;
    }

    /**
     * storedItems is left untouched, so reset does not discard what loadStoredItems last built.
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
        // With the default pageSize of 20, offsets go 0, 20, 40 across calls.
        offset += pageSize;
    }

    public void skipToEnd() {
        // Sets offset to exactly one page (20 by default) rather than adding to it.
        offset = pageSize;
    }

    /**
     * Returns pendingItems, the list assembled by loadItems, not the cachedItems field.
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
    public void onItemTrace(int clickType,int traceType,ComponentDataWrapper valueModel) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // With no page type set, nothing is tracked.
        if (TextUtils.isEmpty(pageType)) {
            return;
        }
        // Any type other than AgricultureConstants.plantId reports under the breed page name.
        String pageName = pageType.equals(AgricultureConstants.plantId) ? "Page_CunAgriculturePlant" : "Page_CunAgricultureBreed";
        // Click types 4, 5, 3 and 2 each map to their own event; any other value sends nothing.
        if (clickType == 4) {
            AgricultureUtUtil.send(pageName, "ClickDigg");
        } else if (clickType == 5) {
            AgricultureUtUtil.send(pageName, "ClickComment");
        } else if (clickType == 3) {
            AgricultureUtUtil.send(pageName, "ClickRead");
        } else if (clickType == 2) {
            AgricultureUtUtil.send(pageName, "EntrySubCommunityByList");
        }
    }
}
