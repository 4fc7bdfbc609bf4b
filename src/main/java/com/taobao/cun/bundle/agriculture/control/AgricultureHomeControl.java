/*
 * Drives the agriculture home page. It requests the category components, lets each native
 * component preload, and shows the page once every preload has finished. The component list is
 * cached only when all preloads succeeded. A cached list is read on a serial background thread and
 * delivered on the main thread. The fragment is held weakly, and the control registers on the
 * default EventBus, so release must be called.
 */
package com.taobao.cun.bundle.agriculture.control;

import android.os.Handler;
import android.os.Looper;

import com.taobao.cun.bundle.agriculture.AgricultureStorageHelper;
import com.taobao.cun.bundle.agriculture.pagemodel.AgricultureHomePageModel;
import com.taobao.cun.bundle.agriculture.ui.fragment.AgricultureHomeFragment;
import com.taobao.cun.bundle.agriculture.util.AgricultureDynamicJumpUtil;
import com.taobao.cun.bundle.dynamic.DynamicHelper;
import com.taobao.cun.bundle.dynamic.IDynamicCallback;
import com.taobao.cun.bundle.dynamic.NativeComponentBaseModel;
import com.taobao.cun.bundle.foundation.network.ResponseMessage;
import com.taobao.cun.network.ThreadPool;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.ui.dynamic.message.DynamicComponentMessage;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AgricultureHomeControl implements NativeComponentBaseModel.OnPreLoadListener {

    public boolean isFirstLoad = true;

    /**
     * Set to false by any failed preload and not restored by resetPage, so one failure stops
     * caching for the rest of this control's life.
     */
    public boolean cacheable = true;

    /**
     * Number of native components preloading in the current round, compared against loadedCount.
     */
    private int componentCount = 0;

    private int loadedCount = 0;

    private AgricultureHomePageModel pageModel;

    private final WeakReference<AgricultureHomeFragment> fragmentRef;

    public AgricultureHomeControl(AgricultureHomeFragment fragment) {
        this.fragmentRef = new WeakReference<AgricultureHomeFragment>(fragment);
        this.pageModel = new AgricultureHomePageModel();
        EventBus.getDefault().register(this);
    }

    protected AgricultureHomeFragment getFragment() {
        return fragmentRef.get();
    }

    public void resetPage(){
        pageModel.clearItems();
        this.loadedCount = 0;
        this.componentCount = 0;
    }

    public void release() {
        fragmentRef.clear();
        EventBus.getDefault().unregister(this);
    }

    public void refreshView() {
        synchronized (this) {
            if(getFragment() != null) {
                isFirstLoad = false;
                getFragment().onRefreshSuccess(pageModel.getItems());
            }
        }
    }

    public void loadCachedCategories() {
        ThreadPool.executeSerially(new Runnable() {
            @Override
            public void run() {
                // The storage read happens on the pool thread. Only the fragment call is posted to
                // the main looper, and a null or empty cache is ignored there.
                final List<ComponentDataWrapper> cached = AgricultureStorageHelper.loadComponentDataList("HOME_DYNAMIC");
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(getFragment() != null && cached != null && cached.size() != 0) {
                            getFragment().onLoadCacheSuccess(cached);
                        }
                    }
                });
            }
        });
    }

    public void loadCategories() {
        if(getFragment() != null) {
            getFragment().showContentView();
            DynamicHelper.getInstance().requestContent(1, "agriculture_main_categorys", new IDynamicCallback() {
                @Override
                public void onSuccess(int type, List<ComponentDataWrapper> data) {
                    // Each successful response clears earlier items and counters before the new
                    // list is staged and its components preloaded.
                    resetPage();
                    pageModel.setItems(data);
                    loadComponents(data);
                }

                @Override
                public void onFailure(int type, ResponseMessage message) {
                    if(getFragment() != null) {
                        getFragment().onRefreshFailure(message);
                    }
                }
            });
        }
    }

    public void onEventMainThread(DynamicComponentMessage event) {
        if(getFragment() != null && event.bizName != null) {
            if("agriculture_main_categorys".equals(event.bizName)) {
                AgricultureDynamicJumpUtil.jumpTo(event, getFragment().getContext(), "Page_CunAgricultureMain");
            }
        }
    }

    public void loadComponents(List<ComponentDataWrapper> list) {
        List<NativeComponentBaseModel> models = new ArrayList<NativeComponentBaseModel>();
        // Only wrappers whose data is a native component need preloading. With none, the page is
        // shown at once.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getData() instanceof NativeComponentBaseModel) {
                models.add((NativeComponentBaseModel) list.get(i).getData());
            }
        }
        if (models.size() == 0) {
            refreshView();
            return;
        }
        // the page is refreshed once every native component has finished preloading
        componentCount = models.size();
        // componentCount is set before any preload starts, so a callback that fires during
        // startPreLoad is still counted against the right total.
        for (NativeComponentBaseModel model : models) {
            model.setPreLoadListener(1, this);
            model.startPreLoad();
        }
    }

    @Override
    public void onPreLoadFinished(int i, boolean b) {
        if (!b) {
            cacheable = false;
        }
        loadedCount++;
        // For example, with three native components the third callback brings loadedCount to 3,
        // which triggers the save and the refresh. Each component must report exactly once per
        // round.
        if (loadedCount == componentCount) {
            if (cacheable) {
                AgricultureStorageHelper.saveComponentDataList("HOME_DYNAMIC", pageModel.getItems());
            }
            refreshView();
        }
    }
}
