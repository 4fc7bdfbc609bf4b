/*
 * Builds the information feed from two sources, a dynamic banner request and a paged
 * CommunityService post list, and gives the merged list to the fragment only after both have
 * reported. Each part adds an int to finishedCount through onPartFinished: the banner request is
 * made with 1 and a refresh of the list reports 2, so a total of 3 means both have finished,
 * whether they succeeded or failed. Load-more requests (type 3) skip this count and append to the
 * list directly. seenIds removes repeated posts across pages until resetPages. Cached items are
 * read on a pool thread and delivered on the main looper.
 */
package com.taobao.cun.bundle.agriculture.control;

import android.os.Handler;
import android.os.Looper;

import com.taobao.cun.bundle.agriculture.AgricultureConstants;
import com.taobao.cun.bundle.agriculture.AgricultureModeHelper;
import com.taobao.cun.bundle.agriculture.pagemodel.AgricultureInformationPageModel;
import com.taobao.cun.bundle.agriculture.ui.fragment.method.AgricultureInformationFragment;
import com.taobao.cun.bundle.agriculture.util.AgricultureDynamicJumpUtil;
import com.taobao.cun.bundle.agriculture.util.AgricultureUtUtil;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.community.CommunityService;
import com.taobao.cun.bundle.community.IPostListCallback;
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

public class AgricultureInformationControl implements IPostListCallback {

    /**
     * Held weakly; every path that touches the UI checks it for null first.
     */
    private final WeakReference<AgricultureInformationFragment> fragmentRef;

    /**
     * Used as a set of post ids already delivered; the stored value is always "true", and only the
     * presence of a key matters.
     */
    private HashMap<String, String> seenIds = new HashMap<String, String>();
    
    /**
     * Holds the paging offset and size, the banner items and posts saved for merging, and the
     * cache keys set in the constructor.
     */
    private AgricultureInformationPageModel pageModel;
    /**
     * Running total of the values reported by the refresh parts; it returns to 0 only in
     * resetPages.
     */
    private int finishedCount = 0;
    /**
     * Stays true until the first merged refresh that is not empty.
     */
    public boolean firstLoad = true;

    public AgricultureInformationControl(AgricultureInformationFragment fragment) {
        fragmentRef = new WeakReference<AgricultureInformationFragment>(fragment);
        pageModel = new AgricultureInformationPageModel();
        pageModel.setCacheKey("INFORMATION_DYNAMIC");
        pageModel.setPostsKey("INFORMATION_POST");
        EventBus.getDefault().register(this);
    }

    protected AgricultureInformationFragment getFragment() {
        return fragmentRef.get();
    }

    public void release() {
        fragmentRef.clear();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Type 2 is a refresh and type 3 is a load more; the offset and page size come from pageModel,
     * and results come back through onListLoaded or onListFailure.
     */
    public void requestPosts(boolean isRefresh) {
        if(getFragment()==null){
            return;
        }
        int requestType = isRefresh? 2 : 3;
        getFragment().showContentView();

        BundlePlatform.getService(CommunityService.class).getPostList(requestType,
            AgricultureConstants.infoId, null, pageModel.offset, pageModel.pageSize, this);
    }

    /**
     * On success, the banner items are saved before the report so that the merge can read them. On
     * failure, the part is reported only while the fragment exists.
     */
    public void refreshWithImages(){
        if(getFragment()==null){
            return;
        }

        getFragment().showContentView();
        DynamicHelper.getInstance().requestContent(1, "agriculture_information_banner", new IDynamicCallback() {
            @Override
            public void onSuccess(int i, List<ComponentDataWrapper> dataWrappers) {
                pageModel.saveItems(dataWrappers);
                onPartFinished(i);
            }

            @Override
            public void onFailure(int i, ResponseMessage error) {
                if(getFragment()!=null) {
                    getFragment().showRefreshFailToast(error);
                    onPartFinished(i);
                }
            }
        });
    }

    /**
     * Example after resetPages: the banner reports 1, making the count 1, and nothing happens; the
     * refresh list then reports 2, making the count 3, and the saved items are merged. An empty
     * merge is shown as a failure. Because the count is not reset here, any further report goes
     * past 3 and triggers no merge until resetPages.
     */
    public void onPartFinished(int i) {
        finishedCount += i;
        if (finishedCount == 3) {
            List<ComponentDataWrapper> dataWrapperList = pageModel.loadItems();
            AgricultureInformationFragment fragment = getFragment();
            if(fragment == null) {
                return;
            }
            if(dataWrapperList.size()==0) {
                fragment.onRefreshFailure();
            } else {
                firstLoad = false;
                fragment.onRefreshSuccess(dataWrapperList);
                fragment.onRefreshComplete();
            }
        }
    }

    /**
     * Storage is read off the main thread; nothing is posted when the cache is null or empty, and
     * the fragment is checked again on the main thread, because it may have gone in the meantime.
     */
    public void loadCache() {

        ThreadPool.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                final List<ComponentDataWrapper> storedItems = pageModel.loadStoredItems();
                if(storedItems == null || storedItems.size() == 0){
                    return;
                }
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(getFragment()!=null) {
                            getFragment().onLoadCacheSuccess(storedItems);
                        }
                    }
                });
            }
        });

    }

    /**
     * Needs to run before each refresh pair, so that the count starts at 0 and earlier ids do not
     * filter out fresh posts.
     */
    public void resetPages(){
        pageModel.reset();
        finishedCount = 0;
        seenIds.clear();
    }

    /**
     * Keeps the first post seen for each id and records it; for example, with seen = {a} and input
     * [a, b, b], the result is [b] and seen becomes {a, b}. A null or empty input gives a new
     * empty list.
     */
    public List<PostDetailModel> filterDuplicates(List<PostDetailModel> rawModelList){
        List<PostDetailModel> result = new ArrayList<>();
        if(rawModelList == null || rawModelList.size() == 0){
            return result;
        }

        for(PostDetailModel model:rawModelList){
            String existed = seenIds.get(model.id);
            if(existed == null){
                result.add(model);
                seenIds.put(model.id, "true");
            }
        }
        return result;
    }

    @Override
    public void onListFailure(int requestType, ResponseMessage error) {
        AgricultureUtUtil
            .traceFail("InfoList", null, "101", error == null ? null : error.getMessage());
        if(getFragment()==null){
            return;
        }
        // A failed refresh still reports 2, so the merge can go ahead with the banner items alone;
        // a failed load more only informs the fragment, and any other type is ignored.
        switch (requestType) {
        //refresh
        case 2:
            getFragment().showRefreshFailToast(error);
            onPartFinished(requestType);
            break;
        case 3:
            getFragment().onLoadMoreFailure(error);
            break;
        }
    }

    @Override
    public void onListLoaded(int requestType, List<PostDetailModel> models, boolean hasNextPage) {
        AgricultureUtUtil.traceSuccess("InfoList", null);
        List<PostDetailModel> filteredModels = filterDuplicates(models);
        // The refresh path saves the posts and reports its part even when the fragment is gone,
        // since onPartFinished checks for the fragment itself.
        if(requestType == 2 ){
            pageModel.savePosts(filteredModels);
            onPartFinished(requestType);

            if(!hasNextPage){
                if(getFragment()!=null) getFragment().onHasNoMore();
            } else {
                advancePage();
            }
        }else{
            AgricultureInformationFragment fragment = getFragment();
            if(fragment == null) {
                return;
            }
            List<ComponentDataWrapper> wrappers = AgricultureModeHelper.wrapPosts(filteredModels, pageModel);
            //加分隔线
            List<ComponentDataWrapper> finalDataWrappers = pageModel.addSeparators(wrappers);
            fragment.onLoadMoreSuccess(finalDataWrappers);
            if(!hasNextPage){
                fragment.onHasNoMore();
            } else {
                // The load-more path moves to the next page here, while a refresh calls
                // advancePage instead.
                pageModel.nextPage();
            }
        }
    }

    public void advancePage() {
        pageModel.skipToEnd();
    }

    /**
     * Only clicks from the information banner are handled; the message, the context and this page
     * name go to the jump helper.
     */
    public void onEventMainThread(DynamicComponentMessage message) {
        if (getFragment() == null){
            return;
        }
        if(message.bizName == null){
            return;
        }
        if (!"agriculture_information_banner".equals(message.bizName)){
            return;
        }
        AgricultureDynamicJumpUtil.jumpTo(message, getFragment().getContext(), "Page_CunAgricultureInfo");
    }
}
