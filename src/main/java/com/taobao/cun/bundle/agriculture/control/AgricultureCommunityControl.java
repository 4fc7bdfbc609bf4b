/*
 * Drives a plant or breeding community page. A dynamic banner and a post list for one category are
 * requested separately, and the first page is shown only once both have reported back. Results are
 * staged in the page model, whose storage keys are picked by mode in the constructor. Post ids
 * already shown are tracked so repeated posts are dropped. The fragment is held weakly, and the
 * control registers on the default EventBus, so release must be called.
 */
package com.taobao.cun.bundle.agriculture.control;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.taobao.cun.bundle.agriculture.AgricultureConstants;
import com.taobao.cun.bundle.agriculture.AgricultureModeHelper;
import com.taobao.cun.bundle.agriculture.pagemodel.AgricultureCommunityPageModel;
import com.taobao.cun.bundle.agriculture.ui.fragment.method.AgricultureCommunityFragment;
import com.taobao.cun.bundle.agriculture.util.AgricultureDynamicJumpUtil;
import com.taobao.cun.bundle.agriculture.util.AgricultureUtUtil;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.community.CommunityService;
import com.taobao.cun.bundle.community.IPostListCallback;
import com.taobao.cun.bundle.community.helper.ModelHelper;
import com.taobao.cun.bundle.community.model.PostDetailModel;
import com.taobao.cun.bundle.dynamic.DynamicHelper;
import com.taobao.cun.bundle.dynamic.IDynamicCallback;
import com.taobao.cun.bundle.foundation.network.ResponseMessage;
import com.taobao.cun.network.ThreadPool;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.ui.dynamic.message.DynamicComponentMessage;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AgricultureCommunityControl implements IPostListCallback{

    /**
     * Cleared only after a refresh that produced at least one item.
     */
    public boolean isFirstLoad = true;

    private final WeakReference<AgricultureCommunityFragment> fragmentRef;
    private AgricultureCommunityPageModel pageModel;

    /**
     * Holds the ids of posts already passed on since the last reset; the map value is only a
     * marker.
     */
    private HashMap<String, String> seenPostIds = new HashMap<String, String>();
    private String category;
    private String bannerId;

    /**
     * Running sum of the type codes reported by the banner and by the list refresh.
     */
    private int loadedCount = 0;

    /**
     * With an empty category, the banner id stays empty, no storage keys are set, and requestPosts
     * does nothing.
     */
    public AgricultureCommunityControl(AgricultureCommunityFragment fragment, String category) {
        this.bannerId = "";
        this.category = category;
        this.fragmentRef = new WeakReference<AgricultureCommunityFragment>(fragment);
        this.pageModel = new AgricultureCommunityPageModel(category);
        EventBus.getDefault().register(this);

        if(!TextUtils.isEmpty(category)) {
            if(isPlantMode()) {
                bannerId = "agriculture_planting_banner";
                pageModel.setCacheKey("PLANT_DYNAMIC");
                pageModel.setPostsKey("PLANT_POST");
            } else {
                bannerId = "agriculture_cultivation_banner";
                pageModel.setCacheKey("BREED_DYNAMIC");
                pageModel.setPostsKey("BREED_POST");
            }
        }
    }

    protected AgricultureCommunityFragment getFragment() {
        return fragmentRef.get();
    }

    public void release() {
        this.fragmentRef.clear();
        EventBus.getDefault().unregister(this);
    }

    public void requestPosts(boolean refresh) {
        if(getFragment() != null && !TextUtils.isEmpty(category)) {
            // Type 2 means a refresh and type 3 means the next page. Both use the page model's
            // current offset and page size, and the result comes back through onListLoaded or
            // onListFailure.
            int type = 3;
            if(refresh) {
                type = 2;
            }
            getFragment().showContentView();
            CommunityService service = BundlePlatform.getService(CommunityService.class);
            List<String> categoryIds = new ArrayList<String>();
            categoryIds.add(category);
            service.getPostListByIds(type, categoryIds, true, pageModel.offset, pageModel.pageSize, this);
        }
    }

    public void loadDynamicBanner() {
        if(getFragment() != null) {
            getFragment().showContentView();
            DynamicHelper.getInstance().requestContent(1, bannerId, new IDynamicCallback() {
                @Override
                public void onSuccess(int type, List<ComponentDataWrapper> data) {
                    pageModel.saveItems(data);
                    onLoadPartDone(type);
                }

                @Override
                public void onFailure(int type, ResponseMessage message) {
                    if(getFragment() != null) {
                        getFragment().showRefreshFailToast(message);
                        // A banner failure still counts toward the total, so the page is not left
                        // waiting.
                        onLoadPartDone(type);
                    }
                }
            });
        }
    }

    /**
     * Call before a new refresh. Clearing the seen ids lets earlier posts be accepted again.
     */
    public void reset() {
        pageModel.reset();
        this.loadedCount = 0;
        seenPostIds.clear();
    }

    /**
     * Keeps only ids not seen since the last reset. For example, ids a, b, a with a already seen
     * yield only b. Null or empty input gives an empty list.
     */
    public List<PostDetailModel> filterNewPosts(List<PostDetailModel> posts) {
        List<PostDetailModel> results = new ArrayList<PostDetailModel>();
        if (posts != null && posts.size() != 0) {
            for (PostDetailModel model : posts) {
                if (seenPostIds.get(model.id) == null) {
                    results.add(model);
                    seenPostIds.put(model.id, "true");
                }
            }
        }
        return results;
    }

    public void onLoadPartDone(int type) {
        // the page is shown once the reported parts add up to 3
        loadedCount += type;
        // Only an exact total triggers display, for example a banner part of 1 plus the refresh
        // list's 2.
        if(loadedCount == 3) {
            if(getFragment() != null) {
                List<ComponentDataWrapper> animals = pageModel.loadItems();
                // An empty staged list is reported as a failed refresh and leaves isFirstLoad
                // unchanged.
                if(animals.size() == 0) {
                    getFragment().onRefreshFailure();
                } else {
                    isFirstLoad = false;
                    getFragment().onRefreshSuccess(animals);
                    getFragment().onRefreshComplete();
                }
            }
        }
    }

    public void loadCachedPosts() {
        // Storage is read on the serial pool, and only a non-empty result is posted to the main
        // thread.
        ThreadPool.executeSerially(new Runnable() {
            @Override
            public void run() {
                final List<ComponentDataWrapper> cachedPosts = pageModel.loadStoredItems();
                if(cachedPosts != null && cachedPosts.size() != 0) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if(getFragment() != null) {
                                getFragment().onLoadCacheSuccess(cachedPosts);
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onListFailure(int type, ResponseMessage message) {
        String errorCode = message == null ? null : message.getErrorCode();
        if (isPlantMode()) {
            AgricultureUtUtil.traceFail("PlantList", null, "101", errorCode);
        } else {
            AgricultureUtUtil.traceFail("BreedList", null, "101", errorCode);
        }

        if(getFragment() != null) {
            // A refresh failure still counts toward the total so a banner that succeeded can be
            // shown. A failed next-page load is only reported.
            switch(type) {
                case 2:
                    getFragment().showRefreshFailToast(message);
                    onLoadPartDone(type);
                    break;
                case 3:
                    getFragment().onLoadMoreFailure(message);
                    break;
            }
        }
    }

    @Override
    public void onListLoaded(int type, List<PostDetailModel> posts, boolean hasMore) {
        if (isPlantMode()) {
            AgricultureUtUtil.traceSuccess("PlantList", null);
        } else {
            AgricultureUtUtil.traceSuccess("BreedList", null);
        }

        List<PostDetailModel> items = filterNewPosts(posts);
        // Refreshed posts are staged in the page model before this part is counted, rather than
        // being handed straight to the fragment.
        if(type == 2) {
            pageModel.savePosts(items);
            onLoadPartDone(type);
            if(!hasMore) {
                if(getFragment() != null) {
                    getFragment().onHasNoMore();
                }
            } else {
                loadMore();
            }
        } else {
            AgricultureCommunityFragment fragment = getFragment();
            if(fragment == null) {
                return;
            }
            // Paged posts bypass the staging: they are wrapped with click handling, separated and
            // appended. The page advances only when more posts remain.
            List<ComponentDataWrapper> results = AgricultureModeHelper.wrapIndexedPosts(items, ModelHelper.createItemClickListener(pageModel));
            results = pageModel.addSeparators(results);
            fragment.onLoadMoreSuccess(results);
            if(!hasMore) {
                fragment.onHasNoMore();
            } else {
                pageModel.nextPage();
            }
        }
    }

    /**
     * Handles clicks only from this page's banner, and the page name passed on follows the mode.
     */
    public void onEventMainThread(DynamicComponentMessage event) {
        if(getFragment() != null && event.bizName != null) {
            if(bannerId.equals(event.bizName)) {
                String pageName = "Page_CunAgriculturePlant";
                if(!isPlantMode()) {
                    pageName = "Page_CunAgricultureBreed";
                }
                AgricultureDynamicJumpUtil.jumpTo(event, getFragment().getContext(), pageName);
            }
        }
    }

    public boolean isPlantMode() {
        // Requires a non-null category.
        return category.contains(AgricultureConstants.plantId);
    }

    public void loadMore() {
        pageModel.skipToEnd();
    }
}
