/*
 * Loads the post feed of one community, given by its id, into a HomeLocalPageModel and reports to
 * a weakly held CommunityLocalFragment. refresh resets the round, reads the community's cached
 * posts on a serial background thread, and requests the first page with actionId 2. The cache read
 * sets bit 4 and the request sets bit 2, and when both are set on a refresh round, the fragment's
 * onAllLoad is called with hasError. The community id serves both as the request category and as
 * the cache key. CategoryClick builds a category list link for the same community and routes to
 * it.
 */
package com.taobao.cun.bundle.community.control;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.community.helper.CommunityStorageHelper;
import com.taobao.cun.bundle.community.mtop.response.model.CategoryModel;
import com.taobao.cun.bundle.community.model.PostDetailModel;
import com.taobao.cun.bundle.community.model.page.HomeLocalPageModel;
import com.taobao.cun.bundle.community.mtop.proxy.CommunityPostProxy;
import com.taobao.cun.bundle.community.mtop.response.PostListResponse;
import com.taobao.cun.bundle.community.ui.dynamic.model.CommunityHomeCategoryModel;
import com.taobao.cun.bundle.community.ui.fragment.CommunityLocalFragment;
import com.taobao.cun.bundle.foundation.network.ApiExecutor;
import com.taobao.cun.bundle.foundation.network.ResponseMessage;
import com.taobao.cun.bundle.foundation.network.WeakReferenceApiCallback;
import com.taobao.cun.bundle.util.MessageHelper;
import com.taobao.cun.network.ThreadPool;
import com.taobao.cun.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class CommunityLocalControl extends WeakReferenceApiCallback<CommunityLocalFragment> {

    /**
     * Set by any failure in the current round and cleared only by resetState; it also lets cached
     * posts be shown after the network request has failed.
     */
    private boolean hasError = false;
    /**
     * Bits of finished loads in this round: 2 for the post request, whose actionId doubles as its
     * bit, and 4 for the cache read.
     */
    private int loadedFlags = 0;

    private String communityId;

    private HomeLocalPageModel pageModel;
    private CommunityHomeCategoryModel.OnClickCategory categoryClickListener;

    public CommunityLocalControl(CommunityLocalFragment fragment, String communityId) {
        super(fragment);
        this.communityId = communityId;
        this.pageModel = new HomeLocalPageModel();
        this.categoryClickListener = new CategoryClick();
        resetState();
    }

    public String getCommunityId() {
        return communityId;
    }

    public void resetState() {
        loadedFlags = 0;
        hasError = false;
        pageModel.reset();
    }

    public void refresh() {
        // resetState must come first so that bits and errors from an earlier round do not count
        // toward this one.
        resetState();
        loadLocalCache();
        loadPosts(false);
    }

    public void loadLocalCache() {
        ThreadPool.executeSerially(new Runnable() {
            @Override
            public void run() {
                final List<PostDetailModel> postList = CommunityStorageHelper.getPostList(getCommunityId());
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Cached posts are shown only while no load-more is running, and never
                        // over the network's posts when those came first.
                        if (!pageModel.isLoadingMore() && ((loadedFlags & 2) == 0 || hasError)) {
                            // For example, if the request has already succeeded, loadedFlags is 2
                            // and hasError is false, so the cached posts are skipped; if it
                            // failed, hasError is true and they are shown.
                            pageModel.setPosts(postList);
                        }

                        if (getTarget() != null) {
                            getTarget().updateView(pageModel);
                            checkAllLoaded(4);
                        }
                    }
                });
            }
        });
    }

    /**
     * A silent load clears the refresh flag, so its page is not cached, a failure shows a message,
     * and completion does not call onAllLoad.
     */
    public void loadPosts(boolean silent) {
        pageModel.setRefresh(!silent);
        // The community id is sent as the category, with null post types; the page model supplies
        // the paging value and the page size.
        CommunityPostProxy.listPost(2, getCommunityId(), null, pageModel.getMorePostCount(), pageModel.getPageSize(),
            true, this);
    }

    public void checkAllLoaded(int flag) {
        Logger.logVerbose("CommunityHomeLocalControl", "flag = " + loadedFlags + ",requestCode = " + flag);
        loadedFlags |= flag;
        // 6 means bits 2 and 4 are set. A later load-more success ORs in 2 again, so the value
        // stays 6, but onAllLoad does not fire again because isRefresh is then false.
        if (loadedFlags == 6) {
            if (pageModel.isRefresh() && getTarget() != null) {
                getTarget().onAllLoad(pageModel, hasError);
            }
        }
    }

    @Override
    public void onPrepare(int actionId, ApiExecutor executor) {

    }

    @Override
    public void onSuccess(int actionId, Object successResponseMessage, Object... args) {
        CommunityLocalFragment fragment = getTarget();
        if (fragment != null) {
            switch (actionId) {
                case 2:
                    PostListResponse.PostListResponseData data = ((PostListResponse) successResponseMessage).getData();
                    boolean hasMore = data.has_more;
                    ArrayList<PostDetailModel> posts = data.items;

                    // Only a refresh's page is cached under the community id; load-more pages are
                    // appended but not stored.
                    if (pageModel.isRefresh()) {
                        CommunityStorageHelper.savePostList(getCommunityId(), posts);
                    }
                    pageModel.loadMore(posts);
                    fragment.onPostDataLoadSuccess(pageModel, hasMore);
                    break;
                default:
                    break;
            }
            checkAllLoaded(actionId);
        }
    }

    @Override
    public void onFailure(int actionId, ResponseMessage errResponseMessage) {
        CommunityLocalFragment fragment = getTarget();
        if (fragment != null) {
            // hasError is set before the switch, so a failure with any actionId marks the round as
            // failed.
            hasError = true;
            switch (actionId) {
                case 2:
                    // Load-more failures are shown to the user at once; refresh failures are
                    // reported through onAllLoad.
                    if (!pageModel.isRefresh()) {
                        MessageHelper.getInstance().showResponse(fragment.getActivity(), errResponseMessage);
                    }
                    fragment.onPostDataLoadError(false);
                    break;
                default:
                    break;
            }
            checkAllLoaded(actionId);
        }
    }

    public void onDestroy() {
    }

    class CategoryClick implements CommunityHomeCategoryModel.OnClickCategory {
        @Override
        public void onCategoryClick(CategoryModel category) {
            // A null category is ignored; otherwise a link carrying the community id, the category
            // name as title and the category id is built and routed.
            if (category == null) {
                return;
            }

            String linkUrl = new Uri.Builder()
                    .scheme(CunAppContext.getAppId())
                    .authority("community/list")
                    .appendQueryParameter("communityId", getCommunityId())
                    .appendQueryParameter("title", category.name)
                    .appendQueryParameter("categoryId", category.id)
                    .build()
                    .toString();
            BundlePlatform.route(getTarget().getContext(), linkUrl);
        }

    }
}
