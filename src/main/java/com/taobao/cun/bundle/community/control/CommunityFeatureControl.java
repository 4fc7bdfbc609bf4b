/*
 * Drives the featured tab of the community home: it fills a HomeFeaturePageModel and reports to a
 * weakly held CommunityFeatureFragment. refresh resets the round and starts three loads: a cache
 * read on a serial background thread, the activity page request with actionId 1, and the post list
 * request with actionId 2. Each completion ORs its bit into loadedFlags, and once all three are in
 * on a refresh round, the fragment's onAllLoad runs and success or failure is traced. The control
 * also receives component clicks through EventBus from construction until unregisterEventBus, and
 * tracks and routes them.
 */
package com.taobao.cun.bundle.community.control;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.community.helper.CommunityStorageHelper;
import com.taobao.cun.bundle.community.helper.HomeModelHelper;
import com.taobao.cun.bundle.community.helper.ModelHelper;
import com.taobao.cun.bundle.community.model.PostDetailModel;
import com.taobao.cun.bundle.community.model.page.HomeFeaturePageModel;
import com.taobao.cun.bundle.community.mtop.proxy.CommunityCommonProxy;
import com.taobao.cun.bundle.community.mtop.proxy.CommunityPostProxy;
import com.taobao.cun.bundle.community.mtop.response.HomeActivityResponse;
import com.taobao.cun.bundle.community.mtop.response.PostListResponse;
import com.taobao.cun.bundle.community.ui.adapter.model.home.CommunityFeatureHintModel;
import com.taobao.cun.bundle.community.ui.fragment.CommunityFeatureFragment;
import com.taobao.cun.bundle.community.util.CommunityUtUtil;
import com.taobao.cun.bundle.foundation.network.ApiExecutor;
import com.taobao.cun.bundle.foundation.network.ResponseMessage;
import com.taobao.cun.bundle.foundation.network.WeakReferenceApiCallback;
import com.taobao.cun.bundle.foundation.trace.TraceService;
import com.taobao.cun.bundle.util.MessageHelper;
import com.taobao.cun.network.ThreadPool;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.ui.dynamic.message.DynamicComponentMessage;
import com.taobao.cun.util.Logger;
import com.taobao.cun.util.StringUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommunityFeatureControl extends WeakReferenceApiCallback<CommunityFeatureFragment> {
    /**
     * Holds the failure of the current round as a prefix plus the error code; a non-null value
     * marks the round as failed, both in onAllLoad and in the trace.
     */
    private String errorTag = null;

    /**
     * Bits of finished loads in the current round: 1 for the activity request, 2 for the post
     * request and 4 for the cache read; the actionIds given to the proxies double as these bits.
     */
    private int loadedFlags = 0;

    /**
     * Key under which the activity page json and the first page of posts are saved and read back.
     */
    private String cacheKey = "feature";
    private HomeFeaturePageModel pageModel;

    public CommunityFeatureControl(CommunityFeatureFragment fragment) {
        super(fragment);
        this.pageModel = new HomeFeaturePageModel();
        resetState();
        // Registration lets onEventMainThread receive component clicks, and it lasts until
        // unregisterEventBus is called, so the owner must call that when done.
        EventBus.getDefault().register(this);
    }

    public void resetState() {
        loadedFlags = 0;
        errorTag = null;
        pageModel.reset();
    }

    public void refresh() {
        // resetState must come first so that flags and errors from an earlier round do not count
        // toward this round's completion check.
        resetState();
        loadLocalCache();
        CommunityCommonProxy.getActivity(1, "community_selected_dynamic", this);
        loadPosts(false);
    }

    public void loadLocalCache() {
        ThreadPool.executeSerially(new Runnable() {
            @Override
            public void run() {
                // Both cache reads run off the main thread, and their results are posted to the
                // main looper before they touch the page model or the fragment.
                final List<ComponentDataWrapper> activityList = HomeModelHelper.parsePageSections(CommunityStorageHelper.getActivityList(cacheKey), "community_feature_scene");
                final List<PostDetailModel> postList = CommunityStorageHelper.getPostList(cacheKey);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Cached sections are skipped once the page model reports isUseAltItems;
                        // onSuccess fills those alternative items from the activity response.
                        // Cached posts are skipped while a load-more runs.
                        if (!pageModel.isUseAltItems()) {
                            pageModel.setItems(activityList);
                        }
                        if (!pageModel.isLoadingMore()) {
                            pageModel.setPosts(postList);
                        }

                        if (getTarget() != null) {
                            getTarget().updateView(pageModel);
                            // Bit 4 is set only while the fragment is alive, so a round whose
                            // fragment is gone does not reach completion.
                            checkAllLoaded(4);
                        }
                    }
                });
            }
        });
    }

    /**
     * A silent load clears the page model's refresh flag, so its result is not saved to the cache,
     * a failure shows a message to the user, and completion does not call onAllLoad.
     */
    public void loadPosts(boolean silent) {
        pageModel.setRefresh(!silent);
        CommunityPostProxy.listPostByFeature(2, true, pageModel.getMorePostCount(), pageModel.getPageSize(), this);
    }

    public void checkAllLoaded(int flag) {
        Logger.logVerbose("CommunityFeatureControl", "flag = " + loadedFlags + ",requestCode = " + flag);
        loadedFlags |= flag;
        // 7 means bits 1, 2 and 4 are all set. Flags are only ever ORed, so a later load-more
        // success in the same round calls this again with 7 already reached; isRefresh is false
        // then, so onAllLoad and the trace do not repeat.
        if (loadedFlags == 7) {
            if (pageModel.isRefresh() && getTarget() != null) {
                getTarget().onAllLoad(pageModel, errorTag != null);
                if (errorTag != null) {
                    CommunityUtUtil.traceFail("CommunityHomeGood", null, "101", errorTag);
                } else {
                    CommunityUtUtil.traceSuccess("CommunityHomeGood", null);
                }
            }
        }
    }

    public void onEventMainThread(DynamicComponentMessage message) {
        Logger.logVerbose("CommunityFeatureControl", "DynamicComponentMessage");
        // Messages without a biz name are ignored, and only those for the featured scene are
        // handled.
        if (message.bizName == null) {
            return;
        }

        if ("community_feature_scene".equals(message.bizName)) {
            trackComponentClick(message.traceInfo.position, message.extra);

            String spm = StringUtil.defaultIfBlank(message.traceInfo.traceKey, "");
            // The tracking name joins the component position and its trace key: position 3 with
            // key abc gives Component3-abc, and a blank key gives Component3-.
            openComponentLink(message.targetUrl, "Component" + message.traceInfo.position + "-" + spm, String.valueOf(message.traceInfo.sourceId));

        }
    }

    // 追踪点击组件事件
    public void trackComponentClick(int position, String componentType) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("type", StringUtil.defaultIfBlank(componentType, "unknown"));
        BundlePlatform.getService(TraceService.class).sendEventWithParams("Page_CunCommunityGood", "Component" + position, params);
    }

    /**
     * Adds an spm query parameter built from the tracking name and sequence, then routes to that
     * url. Nothing happens for a blank url, or when the fragment is gone or has no context, and an
     * exception from parsing or routing is logged, not thrown.
     */
    private void openComponentLink(String url, String trackName, String seq) {
        if (!StringUtil.isEmptyOrWhitespace(url) && getTarget() != null && getTarget().getContext() != null) {
            try {
                String spmUrl = Uri.parse(url).buildUpon().appendQueryParameter("spm", CommunityUtUtil.queryTrace(trackName, seq)).toString();
                BundlePlatform.route(getTarget().getContext(), spmUrl);
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
    }

    @Override
    public void onPrepare(int actionId, ApiExecutor executor) {

    }

    @Override
    public void onSuccess(int actionId, Object successResponseMessage, Object... args) {
        // Results that arrive after the fragment is released are dropped, and the round's bit is
        // not set.
        CommunityFeatureFragment fragment = getTarget();
        if (fragment != null) {
            switch (actionId) {
                case 1:
                    String json = ((HomeActivityResponse) successResponseMessage).getData().page;
                    CommunityStorageHelper.saveActivityList(cacheKey, json);
                    List<ComponentDataWrapper> items = HomeModelHelper.parsePageSections(json, "community_feature_scene");
                    // The network sections go into the alternative-items slot, and the raw page
                    // json is stored for the next cache read.
                    pageModel.setAltItems(items);
                    fragment.updateView(pageModel);
                    break;
                case 2:
                    PostListResponse.PostListResponseData data = ((PostListResponse) successResponseMessage).getData();
                    boolean hasMore = data.has_more;
                    ArrayList<PostDetailModel> posts = data.items;

                    // Only a refresh round's page is cached, so load-more pages do not replace the
                    // cached first page.
                    if (pageModel.isRefresh()) {
                        CommunityStorageHelper.savePostList(cacheKey, posts);
                    }
                    pageModel.loadMore(posts);
                    if (!hasMore) {
                        pageModel.setHeader(ModelHelper.wrapData(new CommunityFeatureHintModel()));
                    }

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
        CommunityFeatureFragment fragment = getTarget();
        if (fragment != null) {
            switch (actionId) {
                case 1:
                    // Either failure sets errorTag. If both requests fail, the tag of whichever
                    // failure arrives last is kept, since the field is overwritten.
                    errorTag = "getActivityFail_" + errResponseMessage.getErrorCode();
                    break;
                case 2:
                    errorTag = "getPostListFail_" + errResponseMessage.getErrorCode();
                    // Load-more failures are shown to the user at once; refresh failures are
                    // reported through onAllLoad instead.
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

    /**
     * Balances the registration in the constructor; without this call, EventBus keeps a reference
     * to the control and keeps delivering clicks.
     */
    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);

    }
}
