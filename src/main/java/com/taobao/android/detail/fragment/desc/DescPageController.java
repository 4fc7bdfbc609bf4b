/*
 * Builds and drives a bottom page with three tabs (item description list, specification pairs and
 * shop recommendations) inside one FrameLayout, where only one child is visible at a time. Data
 * flows from loadData, which creates a CtDescRequestClient once and executes it, into the
 * anonymous DescRequestListener. Its callbacks set descState and descStructure, then call
 * switchTab(currentTab) to redraw the active tab and feed models to the list adapter. switchTab
 * creates each tab's view on first use and calls showView to hide the others. When descStructure
 * is null, the description tab shows an error view whose button calls onErrorViewButtonClick to
 * reload or retry. A controller built as a subscriber starts its first load on event 20901 and
 * toggles its top margin on events 20904 and 20905.
 */
package com.taobao.android.detail.fragment.desc;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import anetwork.channel.Response;

import com.taobao.android.detail.activity.DetailAppContext;
import com.taobao.android.detail.fragment.desc.helper.DetailDescViewAdapter;
import com.taobao.android.detail.fragment.desc.templated.specs.SpecsViewHolder;
import com.taobao.android.detail.kit.utils.PathTracker;
import com.taobao.android.detail.kit.view.widget.base.IndicatorView;
import com.taobao.android.detail.kit.view.widget.desc.DESCErrorView;
import com.taobao.android.detail.protocol.model.constant.TrackType;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.protocol.utils.LogUtils;
import com.taobao.android.detail.protocol.utils.NavUtils;
import com.taobao.android.detail.protocol.utils.TrackUtils;
import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.event.desc.DescPerformanceEvent;
import com.taobao.android.detail.sdk.model.node.NodeBundleWrapper;
import com.taobao.android.detail.sdk.request.desc.DescRequestListener;
import com.taobao.android.detail.sdk.request.desc.DescRequestParams;
import com.taobao.android.detail.sdk.structure.desc.DetailDescStructure;
import com.taobao.android.detail.sdk.utils.DetailTLog;
import com.taobao.android.detail.view.widget.desc.FullDescShopRecommendView;
import com.taobao.android.detail.view.widget.listview.DetailListView;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.android.trade.event.EventCenterCluster;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.cun.bundle.detail.R;
import com.taobao.cun.bundle.detail.custom.CtDescRequestClient;
import com.taobao.detail.clientDomain.DescModuleDataVO;
import com.taobao.detail.domain.tuwen.module.BaseComponentData;
import com.taobao.tao.util.NetWorkUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DescPageController implements OnClickListener, DESCErrorView.OnErrorViewButtonClickListener,
                                           EventSubscriber {
    /**
     * Load state read by switchTab and the error button: LAYOUT_FAIL leads to a full reload
     * through loadData, DATA_FAIL to a retry of the existing client, and INITIALIZED is set once
     * structure data is usable.
     */
    public enum DESCState {
        LAYOUT_FAIL,
        DATA_FAIL,
        INITIALIZED
    }

    /**
     * Asked whether a degraded display can take over when an updated structure has no models; in
     * onStructureUpdated a true answer skips the error view.
     */
    public interface DescDegradableListener {
        public boolean canDegrade();
    }

    private String pageName;
    private RelativeLayout rootLayout;
    private View topMarginView;
    /**
     * Holds the tab contents and the error view; children are added and hidden only through
     * showView and showErrorView.
     */
    public FrameLayout contentContainer;

    private CtDescRequestClient descRequestClient;   // 大数据网络请求

    private DetailListView listView = null;          // 前3屏和详情文本
    private DetailDescViewAdapter descAdapter = null;

    private FullDescShopRecommendView shopRecommendView = null;  // 推荐在售
    private DESCErrorView errorView = null;                      // 错误页面

    private String requestParam = null;
    private DetailDescStructure descStructure = null;
    private DESCState descState = null;

    /**
     * Starts at 3 and drops to 2 when the bundle has no property pairs; the recommend tab uses
     * indicator index tabCount - 1, so it stays the last segment.
     */
    private int tabCount = 3;   // 有宝贝详情、商品属性、推荐在售3个tab，此数值间接控制indicator数目
    /**
     * Tab ids are 1-based (1 description, 2 specs, 3 recommend), while indicator indexes are
     * 0-based.
     */
    private int currentTab = 1;          // 默认显示详情

    /**
     * Largest view type count set so far. The adapter is only re-attached when this grows, because
     * a ListView reads getViewTypeCount when an adapter is set.
     */
    private int maxItemCount = 0;
    private DescDegradableListener degradableListener = null;

    private Context context;
    /**
     * Set by event 20901, so the first load runs once per controller.
     */
    public boolean loaded = false;  //是否已开始加载


    private RadioButton descTabButton;
    private RadioButton specTabButton;
    private RadioButton recommendTabButton;
    private IndicatorView indicatorView;

    private TextView pcDescTextView;
    private String pcDescUrl;                                     // pc版详情
    private SpecsViewHolder specsViewHolder;

    private NodeBundleWrapper bundleWrapper;
    /**
     * 详情端上请求回调
     */
    private DescRequestListener requestListener = new DescRequestListener() {
        // 端上组装详情前3屏数据成功时回调
        @Override
        public void onStructureSuccess(DetailDescStructure structure) {
            // Returns without recording the structure unless the list view and adapter already
            // exist; switchTab creates them when the description tab is shown with a non-null
            // descStructure.
            PathTracker.trackDescStructureSuccess("DescBottomPage");
            if (context == null || descAdapter == null || listView == null) {
                return;
            }

            // A structure without component data is ignored, so the previous state and views stay
            // as they were.
            if (structure == null || structure.getModuleData() == null
                || structure.getModuleData().componentDataMap == null
                || structure.getModuleData().componentDataMap.isEmpty()) {
                return;
            }

            descState = DESCState.INITIALIZED;
            descStructure = structure;
            // Redraws the active tab now that descStructure is non-null, before the models are
            // handed to the adapter.
            switchTab(currentTab);

            descAdapter.setModels(descStructure.models);
            // Example: with maxItemCount 0, a first success with 12 models raises it to 12 and
            // re-sets the adapter; a later call with 10 models only notifies a data change.
            int size = descStructure.models.size();
            if (size > maxItemCount) {
                maxItemCount = size;
                descAdapter.setViewTypeCount(maxItemCount);
                listView.setAdapter(descAdapter);
            } else {
                descAdapter.notifyDataSetChanged();
            }

            // 客户端组装数据结束即发送
            DescPerformanceEvent event = new DescPerformanceEvent();
            // Event 20908 with payload 1 is posted to the context's event center once client-side
            // assembly is done.
            event.eventType = 20908;
            event.payload = 1;
            EventCenterCluster.a(context, event);

            reportPerformance(structure.getModuleData());

        }

        // 大数据组装后回调
        @Override
        public void onStructureUpdated(DetailDescStructure structure) {
            PathTracker.trackDescStructureUpdated("DescBottomPage");
            // Any exception in this update is logged and swallowed, so a bad structure leaves the
            // page as it was instead of failing the callback.
            try {

                // Without a detail activity or its mask, the method returns before any state or
                // list change.
                if (DetailAppContext.getInstance().detailActivity == null) {
                    return;
                }
                if (DetailAppContext.getInstance().detailActivity.getMask() == null) {
                    return;
                }

                DetailAppContext.getInstance().detailActivity.getMask().setVisibility(View.GONE);

                // With no models, either the degradable listener takes over, or the state becomes
                // LAYOUT_FAIL and the structure is cleared, so the description tab shows the
                // network error view with a reload button.
                if (structure == null || structure.models == null || structure.models.isEmpty()) {// 容错
                    if (degradableListener != null && degradableListener.canDegrade()) {
                        PathTracker.trackDescDegraded(bundleWrapper != null ? bundleWrapper.getItemId() : "");
                    } else {
                        // 大数据异常的情况和组装异常的情况
                        descState = DESCState.LAYOUT_FAIL;
                        descStructure = null;
                        switchTab(currentTab);
                    }
                    return;
                }

                // A structure without a request map is treated as final: the state becomes
                // INITIALIZED and the same events as in onStructureSuccess are sent. Otherwise
                // only the pending path is tracked and descState keeps its value.
                if (!structure.hasRequestMap()) {
                    //完全降级  包括前三屏的
                    descState = DESCState.INITIALIZED;
                    DescPerformanceEvent event = new DescPerformanceEvent();
                    event.eventType = 20908;
                    event.payload = 1;
                    EventCenterCluster.a(context, event);

                    reportPerformance(structure.getModuleData());

                } else {
                    PathTracker.trackDescRequestMapPending("DescBottomPage");
                }
                descStructure = structure;

                switchTab(currentTab);

                // Always re-attaches the adapter with 20 extra view types over the model count.
                // For example, 30 models give 50, so a later onStructureSuccess with up to 50
                // models takes the notify path.
                maxItemCount = descStructure.models.size() + 20;
                descAdapter.setModels(descStructure.models);
                descAdapter.setViewTypeCount(maxItemCount);
                listView.setAdapter(descAdapter);
            } catch (Exception e) {
                LogUtils.logException(e);
            }
        }

        // 网络请求失败后返回
        @Override
        public void onResponseFailure(Response response) {
            // Without a detail activity or its mask, the failure is neither tracked nor shown.
            if (DetailAppContext.getInstance().detailActivity == null) {
                return;
            }
            if (DetailAppContext.getInstance().detailActivity.getMask() == null) {
                return;
            }

            PathTracker.trackDescRequestFailure("DescBottomPage", requestParam);
            DetailTLog.uploadLogs(context);
            PathTracker.trackDescNetworkFailure(bundleWrapper != null ? bundleWrapper.getItemId() : "");

            DetailAppContext.getInstance().detailActivity.getMask().setVisibility(View.GONE);
            // With no network the page falls to LAYOUT_FAIL, so the error button reloads through
            // loadData; with a network only the degradable listener is called, and descState and
            // the views are left unchanged.
            if (!NetWorkUtils.isNetworkAvailable(context)) {
                descState = DESCState.LAYOUT_FAIL;
                descStructure = null;
                switchTab(currentTab);
            } else {  // 展示降级
                if (degradableListener != null) {
                    degradableListener.canDegrade();
                }
            }
        }

        // 大数据返回异常时
        @Override
        public void onResponseError(Response response) {
            // Only marks DATA_FAIL and tracks it. The next switch to the description or spec tab,
            // or a press of the error button, calls retry on the existing client.
            descState = DESCState.DATA_FAIL;
            String itemId = bundleWrapper != null ? bundleWrapper.getItemId() : "";
            String sellerId = bundleWrapper != null ? bundleWrapper.getSellerId() : "";
            PathTracker.trackDescDataError(itemId);
            PathTracker.trackDescDataErrorDetail("DescBottomPage", itemId, sellerId);
        }

        @Override
        public void onRequestStart() {
        }
    };

    /**
     * Inflates all views first, so the fields used below exist. A null bundle hides the PC link
     * and returns before event registration, so that controller never receives 20901 and keeps its
     * top margin visible.
     */
    public DescPageController(Context context, NodeBundleWrapper bundleWrapper, String url, boolean subscriber) {
        this.context = context;
        this.requestParam = url;
        this.bundleWrapper = bundleWrapper;
        initViews();

        if (bundleWrapper == null) {
            pcDescTextView.setVisibility(View.GONE);
            return;
        }

        // pcDescUrl stays null when the item has none, which makes the link's click do nothing.
        if (bundleWrapper.bundle.item.pcDescUrl != null) {
            pcDescUrl = bundleWrapper.bundle.item.pcDescUrl;
        }

        //如果没有商品属性 则隐藏，并且修改tab总数
        if (bundleWrapper.bundle.props == null || bundleWrapper.bundle.props.pairs == null
            || bundleWrapper.bundle.props.pairs.isEmpty()) {
            // With the spec tab hidden, the indicator is redrawn with two segments.
            specTabButton.setVisibility(View.GONE);
            tabCount = 2;
            indicatorView.setTotalCount(tabCount);
        }

        // Only subscribing controllers listen for the load and top-margin events; the others keep
        // the margin invisible from the start.
        if (subscriber) {
            EventCenter center = EventCenterCluster.a(this.context);
            center.a(20901, this);
            center.a(20904, this);
            center.a(20905, this);
        } else {
            topMarginView.setVisibility(View.INVISIBLE);
        }

    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    /**
     * 初始化页面元素
     */
    private void initViews() {

        // Inflated without a parent; getView returns it for the caller to attach.
        rootLayout = (RelativeLayout)View.inflate(context, R.layout.detail_main_bottompage_native, null);

        topMarginView = rootLayout.findViewById(R.id.detail_main_bottompage_native_topmargin);

        contentContainer = (FrameLayout)rootLayout.findViewById(R.id.detail_main_bottom_viewcontainer);

        descTabButton = (RadioButton)rootLayout.findViewById(R.id.detail_fulldesc_btn_desc);
        descTabButton.setOnClickListener(this);

        specTabButton = (RadioButton)rootLayout.findViewById(R.id.detail_fulldesc_btn_spec);
        specTabButton.setOnClickListener(this);

        recommendTabButton = (RadioButton)rootLayout.findViewById(R.id.detail_fulldesc_btn_recommend);
        recommendTabButton.setOnClickListener(this);

        indicatorView = (IndicatorView)rootLayout.findViewById(R.id.detail_fulldesc_indicator);
        indicatorView.setColors(context.getResources().getColor(R.color.detail_a),
                                context.getResources().getColor(R.color.detail_desc_indicator_selected_bg));
        indicatorView.setOrientation(IndicatorView.HORIZONTAL);
        indicatorView.setMargins(CommonUtils.indicatorMargin, CommonUtils.indicatorMargin);
        indicatorView.setDividerThickness(1);
        indicatorView.setTotalCount(tabCount);
        indicatorView.setCurrentIndex(0);

        pcDescTextView = (TextView)rootLayout.findViewById(R.id.detail_fulldesc_bottom_gopcdesc);
        // The label has six characters: span 0..3 gives the first three characters title size, and
        // span 3..6 gives the newline and the last two characters subtitle size.
        SpannableString spanString = new SpannableString("电脑版\n详情");
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(CommonUtils.titleTextSize);
        spanString.setSpan(span, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(CommonUtils.subTitleTextSize);
        spanString.setSpan(span2, 3, "电脑版\n详情".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        pcDescTextView.setText(spanString);
        pcDescTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view){
                // Clicks do nothing unless the constructor found a non-empty pcDescUrl.
                if (!TextUtils.isEmpty(pcDescUrl)) {
                    NavUtils.navigateTo(context, pcDescUrl);
                }
            }
        });
    }

    public void setDegradableListener(DescDegradableListener listener) {
        this.degradableListener = listener;
    }

    /**
     * 显示targetView，隐藏其他子View
     */
    private void showView(View targetView) {
        // Makes targetView the only visible child. A matching child that is GONE becomes VISIBLE,
        // and every other VISIBLE child becomes GONE; INVISIBLE children are left alone. The
        // target is appended only when it is not already a child, so repeated calls never add it
        // twice.
        int size = contentContainer.getChildCount();
        boolean found = false;

        if (size > 0) {
            for (int i = 0; i < size; i++) {
                View view = contentContainer.getChildAt(i);
                if (view == targetView) {
                    found = true;
                    if (view.getVisibility() == View.GONE) {
                        view.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (view.getVisibility() == View.VISIBLE) {
                        view.setVisibility(View.GONE);
                    }
                }
            }

            if (!found) {
                contentContainer.addView(targetView);
            }
        } else {
            contentContainer.addView(targetView);
        }

    }

    private void switchTab(int index) {
        currentTab = index;
        if (currentTab == 1) {
            indicatorView.setCurrentIndex(0);
            if (!TextUtils.isEmpty(pcDescUrl)) {
                pcDescTextView.setVisibility(View.GONE);
            } else {
                pcDescTextView.setVisibility(View.GONE);
            }

            // With no structure yet, or after a failure cleared it, the description tab shows the
            // network error view with a reload button.
            if (descStructure == null) {
                showErrorView(R.string.taodetail_iconfont_wifi,
                              R.string.detail_fulldesc_error_network_tip, true, this);
            } else {
                // The list and adapter are built the first time the description tab is shown with
                // a structure, and reused after that; setAdapter is called from the request
                // callbacks, not here.
                if (listView == null) {
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    listView = new DetailListView(context);
                    listView.setLayoutParams(layoutParams);

                    listView.setOverScrollMode(View.OVER_SCROLL_NEVER);

                    listView.setCacheColorHint(0);
                    listView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
                    listView.setDividerHeight(0);
                    descAdapter = new DetailDescViewAdapter(context);
                }
                showView(listView);
                // While the state stays DATA_FAIL, every visit to this tab asks the existing
                // client to retry.
                if (descState == DESCState.DATA_FAIL && descRequestClient != null) {
                    descRequestClient.retry();
                }
            }
        } else if (currentTab == 2) {
            indicatorView.setCurrentIndex(1);
            pcDescTextView.setVisibility(View.GONE);

            // Built once from the bundle's property pairs; the constructor hides this tab's button
            // when the pairs are missing.
            if (specsViewHolder == null) {
                specsViewHolder = new SpecsViewHolder(context);
                specsViewHolder.setSpecs(bundleWrapper.bundle.props.pairs);
            }
            showView(specsViewHolder.getView());
            if (descState == DESCState.DATA_FAIL && descRequestClient != null) {
                descRequestClient.retry();
            }
        } else if (currentTab == 3) {
            // With three tabs this is index 2, and with two tabs it is index 1.
            indicatorView.setCurrentIndex(tabCount - 1);
            pcDescTextView.setVisibility(View.GONE);

            if (shopRecommendView == null) {
                shopRecommendView = new FullDescShopRecommendView(context, bundleWrapper.getItemId(),
                                                                  bundleWrapper.getSellerId());
                // Hides the error view when the recommend view is first built; later visits rely
                // on showView to hide it.
                if (errorView != null) {
                    errorView.setVisibility(View.GONE);
                }
            }
            showView(shopRecommendView.getContentView());
        }

    }

    @Override
    public void onClick(View view) {
        // Matches the clicked view by id against the three tab buttons; each one tracks its own
        // click name before switching.
        if (view.getId() == descTabButton.getId()) {
            TrackUtils.trackClick(pageName, TrackType.BUTTON, "ItemDetailTab");
            switchTab(1);
        } else if (view.getId() == specTabButton.getId()) {
            TrackUtils.trackClick(pageName, TrackType.BUTTON, "ProductParameterTab");
            switchTab(2);
        } else if (view.getId() == recommendTabButton.getId()) {
            TrackUtils.trackClick(pageName, TrackType.BUTTON, "RecommendItemTab");
            switchTab(3);
        }
    }

    /**
     * Looks up "_SL_Coupon", then its child "_SL_Coupon_Component"; a missing level at any step
     * gives null, which reportPerformance counts as 0.
     */
    private List<Map<String, String>> getCouponList(DescModuleDataVO moduleDataVO) {

        if (moduleDataVO == null || moduleDataVO.componentDataMap == null) {
            return null;
        }
        BaseComponentData baseComponentData = moduleDataVO.componentDataMap.get("_SL_Coupon");
        if (baseComponentData != null && baseComponentData.children != null) {
            BaseComponentData couponComponentData = (BaseComponentData) baseComponentData.children.get("_SL_Coupon_Component");
            if (couponComponentData != null) {
                return couponComponentData.dataList;
            }
        }
        return null;
    }

    /**
     * Same two-step lookup as getCouponList, using the "_SL_Activity" keys.
     */
    private List<Map<String, String>> getActivityList(DescModuleDataVO moduleDataVO) {

        if (moduleDataVO == null || moduleDataVO.componentDataMap == null) {
            return null;
        }
        BaseComponentData baseComponentData = moduleDataVO.componentDataMap.get("_SL_Activity");
        if (baseComponentData != null && baseComponentData.children != null) {
            BaseComponentData activityComponentData = (BaseComponentData) baseComponentData.children.get("_SL_Activity_Component");
            if (activityComponentData != null) {
                return activityComponentData.dataList;
            }
        }
        return null;
    }

    public View getView() {
        return rootLayout;
    }

    /**
     * The client is created once from the bundle's item and seller ids. Later calls re-execute it
     * with its first params, so a different url is not used. The mask shown here is hidden again
     * by the response callbacks.
     */
    public void loadData(String url) {
        // 请求详情模块数据
        if (descRequestClient == null) {
            DescRequestParams params = new DescRequestParams(bundleWrapper.getItemId(), bundleWrapper.getSellerId(), url);
            params.descConfig = bundleWrapper.bundle.item.descConfig;
            descRequestClient = new CtDescRequestClient(params, requestListener);
        }
        descRequestClient.execute();

        DetailAppContext.getInstance().detailActivity.getMask().setVisibility(View.VISIBLE);
        PathTracker.trackDescLoadStart(this.getClass().getSimpleName());

    }

    /**
     * 构建错误页面
     */
    private void showErrorView(int errorCode, int errorTipI, boolean buttonExist,
                               DESCErrorView.OnErrorViewButtonClickListener listener) {
        // The error view is created and added to the container once, then set up again on each
        // call; without a context nothing is shown. A listener is only set when the button is
        // shown, so a call without a button keeps the earlier listener.
        if (context != null) {
            if (errorView == null) {
                errorView = new DESCErrorView(context);
                contentContainer.addView(errorView);
            }

            errorView.showButton(buttonExist);
            if (buttonExist) {
                errorView.setOnReloadButtonClickListener(listener);
            }
            errorView.setErrorIconRes(errorCode);

            String errTip = context.getString(errorTipI);

            errorView.setErrorTip(errTip);
            showView(errorView);
        }
    }

    /**
     * Builds a map of three counts (coupons, recommend items and shop activities), each 0 when its
     * list is missing, and posts it as event 20907. The recommend count comes from the
     * descStructure field, not from moduleDataVO, and any exception is printed and dropped.
     */
    private void reportPerformance(DescModuleDataVO moduleDataVO) {
        //上报性能数据
        if (moduleDataVO != null && moduleDataVO.componentDataMap != null && !moduleDataVO.componentDataMap.isEmpty()) {
            try {
                Map<String, Integer> data = new HashMap<String, Integer>(3);

                List<Map<String, String>> couponList = getCouponList(moduleDataVO);
                data.put("ShopCouponNum", couponList == null ? 0 : couponList.size());

                List<Map<String, String>> recommendList = descStructure.getDataList();
                data.put("RecommendItemNum", recommendList == null ? 0 : recommendList.size());

                List<Map<String, String>> activityList = getActivityList(moduleDataVO);
                data.put("ShopEventsNum", activityList == null ? 0 : activityList.size());

                DescPerformanceEvent event = new DescPerformanceEvent();
                event.eventType = 20907;
                event.payload = data;
                EventCenterCluster.a(context, event);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does nothing before the first loadData, since the client does not exist yet.
     */
    public void cancelRequest(){
        if (descRequestClient != null) {
            descRequestClient.cancel();
        }
    }


    /**
     * LAYOUT_FAIL with a non-empty requestParam starts a full reload. DATA_FAIL retries the client
     * and, if the error view is on screen, swaps it for a querying tip with no button. Any other
     * state does nothing.
     */
    @Override
    public void onErrorViewButtonClick(View view) {
        if (descState == DESCState.LAYOUT_FAIL
            && !TextUtils.isEmpty(requestParam)) {
            loadData(requestParam);
        } else if (descState == DESCState.DATA_FAIL
                   && descRequestClient != null) {
            descRequestClient.retry();
            if (errorView != null && errorView.isShown()) {
                showErrorView(R.string.taodetail_iconfont_shop,
                              R.string.detail_fulldesc_dataquerying_tip, false, null);
            }

        }
    }

    @Override
    public EventResult handleEvent(Event moduleEvent) {
        // Unknown event ids fall through to the default and return FAILURE.
        EventResult eventResult = DetailEventResult.FAILURE;
        switch (moduleEvent.getEventId()) {
            case 20901:
                // The first 20901 loads with the constructor's url and resets the tab to
                // description; later 20901 events only report success.
                if (!loaded) {
                    loadData(requestParam);
                    currentTab = 1;
                    loaded = true;
                }
                eventResult = DetailEventResult.SUCCESS;
                break;
            case 20904:

                topMarginView.setVisibility(View.VISIBLE);

                eventResult = DetailEventResult.SUCCESS;
                break;
            case 20905:

                topMarginView.setVisibility(View.INVISIBLE);

                eventResult = DetailEventResult.SUCCESS;
                break;
            default:
                break;
        }
        return eventResult;
    }

    /**
     * The event center is asked to deliver events on the main thread, where the handlers change
     * views.
     */
    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }


}
