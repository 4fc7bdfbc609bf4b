/*
 * Drives the market page: loads data, feeds it through the assembler to the fragment, and routes
 * user events. On construction it registers for event-bus and account messages, loads a cached or
 * bundled page on a background thread, and requests the first page from the network. Network
 * replies come back on the main looper as handler messages 1 (first page) and 2 (more products).
 * applyPageData binds the JSON into the model, reassembles components and pushes them to the
 * fragment. The loading and loadingMore flags hold back a second request of the same kind while
 * one is pending, and release undoes the constructor's registrations.
 */
package com.taobao.cun.bundle.market.controller;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;

import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.account.cunmin.AccountMessage;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.storage.GeneralSharedPreference;
import com.taobao.cun.bundle.foundation.trace.AppMonitorHelper;
import com.taobao.cun.bundle.foundation.trace.TraceService;
import com.taobao.cun.bundle.framework.Message;
import com.taobao.cun.bundle.framework.MessageReceiver;
import com.taobao.cun.bundle.home.HomeTraceUtil;
import com.taobao.cun.bundle.home.R;
import com.taobao.cun.bundle.market.event.GoToProductDetail;
import com.taobao.cun.bundle.market.event.LoadProductEvent;
import com.taobao.cun.bundle.market.event.MarketingFloatButtonEvent;
import com.taobao.cun.bundle.market.fragment.MarketFragment;
import com.taobao.cun.bundle.market.model.LoadMoreData;
import com.taobao.cun.bundle.market.model.MarketPageModel;
import com.taobao.cun.bundle.market.mtop.GetHomeItems;
import com.taobao.cun.bundle.market.mtop.LoadMarketPage;
import com.taobao.cun.bundle.market.mtop.LoadMarketPreviewPage;
import com.taobao.cun.bundle.market.mtop.MarketProxy;
import com.taobao.cun.bundle.market.ui.ComponentFactory;
import com.taobao.cun.network.ThreadPool;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.ui.dynamic.DynamicUtil;
import com.taobao.cun.ui.dynamic.message.DynamicComponentMessage;
import com.taobao.cun.util.FileUtils;
import com.taobao.cun.util.IoUtil;
import com.taobao.cun.util.Logger;
import com.taobao.cun.util.MD5Helper;
import com.taobao.cun.util.StringUtil;
import com.taobao.cun.util.UrlBuilder;
import com.taobao.cun.util.WeakReferenceHandler;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * market页面数据控制器
 */
public class MarketPageController implements MessageReceiver {
    /**
     * Read from the intent; it selects the request type and the failure handling, and turns off
     * cache saving.
     */
    private boolean preview;
    private String scene;
    /**
     * Zero means no fling is being timed; otherwise it holds the uptime at which the fling was
     * first reported.
     */
    private long scrollStartTime = 0L;

    static {
        // 注册组件
        ComponentFactory.registerComponents();
    }

    // 界面交互对象
    private MarketFragment fragment;
    // 数据Model
    private MarketPageModel model;
    // 网络加载回调
    private MarketHandler handler;

    // 数据正在加载中
    private boolean loading;
    // 正在加载更多中
    private boolean loadingMore;

    /**
     * Elapsed realtime at which the last first-page reply was handled, success or not;
     * refreshIfStale measures its 30-minute window from here.
     */
    private long lastLoadTime;

    // 缓存使用标识
    private String cacheKey = "reading";

    /**
     * Set by account statuses 1 or 3, it makes the next refreshIfStale reload regardless of age.
     */
    private boolean needRefresh;

    /**
     * Runs on the main looper and holds the controller weakly; a message is dropped if the owner
     * is gone by the time it is handled.
     */
    static class MarketHandler extends WeakReferenceHandler<MarketPageController> {

        public MarketHandler(MarketPageController owner) {
            super(Looper.getMainLooper(), owner);
        }

        @Override
        protected void onMessage2(android.os.Message msg, MarketPageController owner) {
            if (owner != null) {
                owner.handleMessage(msg);
            }
        }

    }

    /**
     * 构造函数
     * 
     * @param fragment  界面交互对象
     */
    public MarketPageController(MarketFragment fragment) {
        this.fragment = fragment;
        this.model = new MarketPageModel();
        this.handler = new MarketHandler(this);

        Intent intent = fragment.getActivity().getIntent();
        // With no intent, preview is false and scene is empty; getStringExtra yields null when the
        // extra is absent.
        preview = intent != null && intent.getBooleanExtra("preview", false);
        scene = intent != null ? intent.getStringExtra("scene") : "";

        // 注册事件总线
        EventBus.getDefault().register(this);

        // The cached page is applied only while the model has no raw JSON, so a network reply
        // bound first is never overwritten by the cache.
        BundlePlatform.registerReceiver(AccountMessage.class, this);
        // 加载缓存数据
        loadCachedPage();

        // 优先发起请求
        loadFirstPage();
    }

    /**
     * 加载第一页
     */
    public void loadFirstPage() {
        // loading stays true until message 1 is handled, so calls in between are ignored.
        if (!loading) {
            loading = true;

            model.clearProducts();
            if (preview) {
                // Both requests reply with message 1; a blank scene is passed as empty.
                new MarketProxy().loadMarketPreviewPage(handler.obtainMessage(1),
                        StringUtil.emptyIfBlank(scene));
            } else {
                new MarketProxy().loadMarketPage(handler.obtainMessage(1),
                        "home_v50");
            }
        }
    }

    /**
     * 加载更多的商品
     */
    public void loadMore() {
        // Requests up to 100 items starting after the products already loaded; the reply comes
        // back as message 2.
        if (!loadingMore && model.hasMoreProducts()) {
            loadingMore = true;

            LoadMoreData loadMoreData = model.getLoadMore();
            MarketProxy proxy = new MarketProxy();
            proxy.getHomeItems(loadMoreData.currentCount, 100,
                    handler.obtainMessage(2));
        }
    }

    /**
     * 是否为预览页面
     */
    public boolean isPreview() {
        return preview;
    }

    /**
     * 滚动事件处理器
     */
    public void handleScrollState(int newState) {
        // State 2 is treated as a fling. The list reports it once, so its start is kept here and
        // handleScroll disables images once the fling has lasted more than 200 ms. Any other state
        // re-enables them and redraws without a rebuild, but only if they had been disabled.
        if (newState == 2) {
            // 开始滑动，记录当前时间
            long now = SystemClock.uptimeMillis();
            // Example: the first state-2 report at 1000 ms only records the start; a later one at
            // 1250 ms exceeds 200 ms and disables images.
            if (scrollStartTime == 0L) {
                // 第一次记录
                scrollStartTime = now;
            } else if ((now - scrollStartTime > 200L)) {
                // 惯滑至少持续0.2秒
                DynamicUtil.setImagesDisabled(true);
            }
        } else {
            boolean disabled = DynamicUtil.isImagesDisabled();

            DynamicUtil.setImagesDisabled(false);
            // 滑动结束，恢复状态
            scrollStartTime = 0L;

            // 如果是禁用状态，重新刷新数据
            if (disabled) {
                // Passing false re-sends the current model to the fragment without reassembling
                // components.
                updateContent(false);
            }
        }
    }

    /**
     * 滚动中：惯滑持续超过0.2秒则禁用图片
     */
    public void handleScroll() {
        // Does nothing until handleScrollState has recorded a fling start.
        if (scrollStartTime != 0L && SystemClock.uptimeMillis() - scrollStartTime > 200L) {
            DynamicUtil.setImagesDisabled(true);
        }
    }

    /**
     * 释放本对象占用的资源
     */
    public void release() {
        // Counterpart of the constructor's registrations; the model is reset as well.
        model.reset();
        BundlePlatform.unregisterReceiver(AccountMessage.class, this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * 加载更多商品
     * 
     * @param event  事件对象
     */
    public void onEventMainThread(LoadProductEvent event) {
        // EventBus delivers onEventMainThread handlers on the main thread, so the loadingMore flag
        // is only touched there.
        loadMore();
    }

    /**
     * 跳转到商品详情
     * 
     * @param goToProductDetail 事件对象
     */
    public void onEventMainThread(GoToProductDetail goToProductDetail) {
        // A blank item id is ignored entirely, including tracking.
        if (!StringUtil.isEmptyOrWhitespace(goToProductDetail.itemId)) {
            HomeTraceUtil.trackProduct(goToProductDetail.index, goToProductDetail.itemId);

            if (fragment.getActivity() != null) {
                // The spm value combines the category "Product" with "index-itemId"; for example,
                // index 3 and item 42 give "3-42".
                BundlePlatform.route(
                        fragment.getActivity(),
                        "product/detail?itemId=" + goToProductDetail.itemId + "&spm="
                                + HomeTraceUtil.getTraceValue("Product", "" + goToProductDetail.index + "-" + goToProductDetail.itemId));

                HashMap<String, String> traceParams = new HashMap<String, String>();
                traceParams.put("scm", goToProductDetail.scm);
                traceParams.put("pvId", goToProductDetail.pvId);
                // scm and pvId are pushed into the global trace parameters only when routing took
                // place.
                BundlePlatform.getService(TraceService.class).updateGlobalParams(traceParams);
            }
        }
    }

    /**
     * 动态处理挂件消息
     */
    public void onEventMainThread(DynamicComponentMessage message) {
        // the dynamic provider hands the scene on as bizName and the component's title as traceKey
        if ("home_v50".equals(message.bizName)) {
            // 记录组件trace
            HomeTraceUtil.trackComponent(message.traceInfo.traceKey, message.traceInfo.position);
            // The category is "Component" followed by traceKey, "-" and sourceId; a null extra
            // becomes the text "null" through string concatenation.
            openUrlWithTrace(message.targetUrl,
                    "Component" + message.traceInfo.traceKey + "-" + message.traceInfo.sourceId, "" + message.extra);
        }
    }

    /**
     * 处理营销悬浮按钮事件
     */
    public void onEventMainThread(MarketingFloatButtonEvent event) {
        String md5 = MD5Helper.md5(event.url);
        // The spm value is the URL's MD5 truncated to 5, or "unknown" if that is blank.
        openUrlWithTrace(event.url, "FloatWidget",
                StringUtil.defaultIfBlank(StringUtil.truncate(md5, 5), "unknown"));
        HomeTraceUtil.trackFloatWidget();
    }

    // 处理链接跳转，需要加上spm
    private void openUrlWithTrace(String url, String category, String value) {
        // A blank URL or a fragment no longer attached to an activity means no navigation.
        if (!StringUtil.isEmptyOrWhitespace(url) && fragment.getActivity() != null) {
            BundlePlatform.route(fragment.getActivity(),
                    new UrlBuilder().setHost(url).addParam("spm", HomeTraceUtil.getTraceValue(category, value)).build());
        }
    }

    /**
     * 在需要的情况下刷新
     */
    public void refreshIfStale() {
        // 1800000 ms is 30 minutes; a reload happens once that has passed since the last
        // first-page reply, or when needRefresh is set.
        if (SystemClock.elapsedRealtime() - lastLoadTime < 1800000L && !needRefresh) {
            return;
        }
        // The flag is cleared even if loadFirstPage then ignores the call because a load is
        // already pending.
        needRefresh = false;

        loadFirstPage();
    }

    // 更新界面
    private void updateContent(boolean needRebuild) {
        // Rebuilding reassembles all components from the model; without it, the existing
        // components are shown again.
        if (needRebuild) {
            MarketPageAssembler.assemble(model);
        }

        fragment.updateContent(model);
    }

    /**
     * 加载缓存数据
     */
    private void loadCachedPage() {
        // Skipped once any page JSON is bound; the work runs on the AsyncTask executor, off the
        // main thread.
        if (model.getRawJson() == null) {
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    final GeneralSharedPreference spf = new GeneralSharedPreference("home", CunAppContext.getApplication());
                    File cacheFile = getCacheFile();
                    // A flag still set from an earlier run means that run's cache apply never
                    // cleared it within 1.5 s, so the cache is deleted and the bundled asset is
                    // used instead.
                    if (spf.getBoolean(cacheKey)) {
                        // 标识未清除，认为上次未执行完成，需要清理一下
                        cacheFile.delete();
                        spf.removeSync(cacheKey);
                    } else {
                        Object readObject = IoUtil.readObject(cacheFile);
                        if (readObject instanceof String) {
                            try {
                                JSONObject json = new JSONObject((String) readObject);
                                if (json != null) {
                                    // 置标识，1.5秒内未清除则认为缓存异常，下次不再使用
                                    spf.putBoolean2(cacheKey, true);
                                    // With notifyError true, this is posted to the main thread and
                                    // binds only if the model still has no raw JSON.
                                    applyPageData(json, true);
                                    // 延迟清除标识，处理被强杀的可能
                                    ThreadPool.getInstance().postDelayed(new Runnable() {

                                        @Override
                                        public void run() {
                                            spf.remove3(cacheKey);
                                        }
                                    }, 1500);
                                    // Returning here skips the bundled asset; the flag is cleared
                                    // 1.5 s later on the thread pool.
                                    return;
                                }
                            } catch (Exception e) {
                                Logger.logException(e);
                            }
                        }
                    }

                    // 从内置资源加载默认页面数据
                    try {
                        // Reached when the flag was set, or when the cache was absent, not a
                        // string, or failed to parse as JSON.
                        String data = IoUtil.readStreamToString(CunAppContext.getApplication().getAssets().open("market_page2.json"));
                        applyPageData(new JSONObject(data), true);
                    } catch (Exception e) {
                        Logger.logException(e);
                    }
                }
            });
        }
    }

    // 缓存文件
    private File getCacheFile() {
        return FileUtils.getInternalFile("market", "home3.json");
    }

    // 保存缓存
    private void saveCache(final MarketPageModel model) {
        // Only the raw JSON string is written, matching the String that loadCachedPage expects to
        // read back.
        if (model.getRawJson() != null) {
            AsyncTask.execute(new Runnable() {

                @Override
                public void run() {
                    JSONObject json = model.getRawJson();
                    if (json != null) {
                        IoUtil.writeObject(getCacheFile(), json.toString());
                    }
                }
            });
        }
    }

    // 应用数据
    private void applyPageData(final JSONObject data, final boolean notifyError) {
        if (data != null) {
            // Off the main thread, the call re-posts itself to the main looper through the
            // handler, so the model and fragment are only touched there.
            if (Looper.getMainLooper() != Looper.myLooper()) {
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        applyPageData(data, notifyError);
                    }
                });
            } else if ((!notifyError || model.getRawJson() == null) && !data.equals(model.getRawJson())) {
                // Cache and asset data (notifyError true) bind only into an empty model, while
                // network data binds whenever it differs from the current raw JSON. So an
                // identical network reply skips the rebuild, refreshOver, cache save and monitor
                // report.
                model.bindJson(data);
                updateContent(true);

                // Only network data ends the refresh indicator, is saved to the cache (except in
                // preview) and is reported as a page response.
                if (!notifyError) {
                    fragment.refreshOver();

                    if (!preview) {
                        saveCache(model);
                    }

                    AppMonitorHelper.reportPageResponse("HOME_PAGE");
                }
            }
        }
    }

    // 追加Item
    private void appendItems(int startRow, int rows, JSONArray items) {
        // The model is always given the reply, but the page is rebuilt only when items were
        // actually returned.
        model.appendProducts(startRow, rows, items);

        // 有新的item，需要更新页面
        if (items != null && items.length() > 0) {
            updateContent(true);
        }
    }

    // 处理消息回调
    private void handleMessage(android.os.Message msg) {
        switch (msg.what) {
        case 1:
            // Both flags and the load time are reset before the success check, so a failed reply
            // also ends the pending state.
            loading = false;
            lastLoadTime = SystemClock.elapsedRealtime();

            if (preview) {
                // This local variable shadows the preview field for the rest of the branch.
                LoadMarketPreviewPage preview = (LoadMarketPreviewPage) msg.obj;
                if (preview.isSuccess()) {
                    applyPageData(preview.getPage(), false);
                } else {
                    fragment.refreshOver();
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        // A failed preview closes the activity and shows the server's return
                        // value, or "Exception!" if it is blank.
                        activity.finish();

                        UIHelper.showImageTextToast(activity, R.drawable.toast_error,
                                StringUtil.defaultIfBlank(preview.getRetValue(), "Exception!"));
                    }
                }
            } else {
                LoadMarketPage response = (LoadMarketPage) msg.obj;
                if (response.isSuccess()) {
                    applyPageData(response.getPage(), false);
                } else {
                    fragment.refreshOver();
                }
            }
            break;
        case 2:
            loadingMore = false;

            GetHomeItems getHomeItems = (GetHomeItems) msg.obj;
            if (getHomeItems.isSuccess()) {
                // The start row is the returned page number plus one; for example, page 0 gives
                // start row 1.
                appendItems(getHomeItems.getPageNo() + 1, getHomeItems.getPageTotal(), getHomeItems.getItems());
            } else {
                // On failure, the load-more entry's loading field is set to true and the page is
                // re-sent without reassembly.
                model.getLoadMore().loading = true;
                updateContent(false);
            }
            break;
        default:
            break;
        }
    }

    @Override
    public void onMessage(final Message message) {
        // The cast holds because the constructor registers this receiver only for AccountMessage.
        onAccountMessage((AccountMessage) message);
    }

    public void onAccountMessage(AccountMessage message) {
        // Statuses 1 and 3 do not reload at once; they only make the next refreshIfStale call
        // reload.
        if (1 == message.getStatus() || 3 == message.getStatus()) {
            // 设置需要刷新标识
            needRefresh = true;
        }
    }
}
