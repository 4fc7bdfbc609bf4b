/*
 * Builds one list page per order tab and drives all of them from a single shared adapter, so only
 * the page at currentIndex holds meaningful data. showItemView resets the tab state and asks for
 * page 1, pull-up asks for the page after pageComponent's current one, and onLimitRetry repeats
 * that next-page logic. requestPage hands the page number and any search key to a PagerItemHandler
 * as a message, and startRequestData issues the list query with a callback built for that page
 * number. The callback fills or clears the adapter and switches the loading, limit and error views
 * and the refresh feature of the current page. It also stores the returned pageComponent, which
 * later page requests read.
 */
package com.taobao.order.list.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.android.order.kit.adapter.SplitJoinRuleImpl;
import com.taobao.android.order.kit.event.EventParam;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventCenterCluster;
import com.taobao.order.OrderEngine;
import com.taobao.order.cell.CellType;
import com.taobao.order.cell.MainOrderCell;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.common.AbsActivity;
import com.taobao.order.common.AbsDefaultEventCallback;
import com.taobao.order.common.AbsFrameHolder;
import com.taobao.order.common.AbsRecommendAdapter;
import com.taobao.order.common.IActivityHelper;
import com.taobao.order.common.IEventRegister;
import com.taobao.order.common.IRequestHolderClient;
import com.taobao.order.common.helper.FrameHolderIndexImp;
import com.taobao.order.common.helper.FrameViewType;
import com.taobao.order.common.helper.ResponseHelper;
import com.taobao.order.component.biz.PageComponent;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.list.adapter.OrderListAdapter;
import com.taobao.order.list.handler.PagerItemHandler;
import com.taobao.order.list.utils.OrderListViewHelper;
import com.taobao.order.list.utils.OrderTools;
import com.taobao.order.template.BasicInfo;
import com.taobao.order.template.TemplateManager;
import com.taobao.order.utils.OrderConstants;
import com.taobao.order.utils.OrderProfiler;
import com.taobao.order.utils.WarnCode;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.InjectEngine;
import com.taobao.tao.purchase.inject.Lazy;
import com.taobao.trade.order.core.R;
import com.taobao.trade.uikit.feature.features.PullToRefreshFeature;
import com.taobao.trade.uikit.feature.view.TListView;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * Receives clicks from the batch bar once setBatchViewHolder registers it.
 */
public class ViewPagerItemView implements View.OnClickListener {
    private List<View> childViews;
    /**
     * Holds one entry per page, filled in the same order as childViews, so an index into either
     * list refers to the same page.
     */
    private List<PullToRefreshFeature> refreshFeatures = new ArrayList<>();
    private AbsRecommendAdapter adapter;
    private AbsActivity activity;
    private IActivityHelper activityHelper;
    private BasicInfo currentTab = null;
    private BatchViewHolder batchViewHolder;
    private int pageCount;
    private int currentIndex;
    private PageComponent pageComponent;
    /**
     * Scroll position captured before the same tab is reloaded, and consumed by
     * restoreScrollPosition; -1 means nothing is saved.
     */
    private int savedFirstPosition = -1;
    private int savedTop = -1;
    private String searchKey = null;
    /**
     * Query still in flight, kept so a newer request can cancel it; cleared when a request ends.
     */
    private BasicInfo queryInfo;

    public IRequestHolderClient mHolderClient;
    @ExternalInject
    public Lazy<IRequestHolderClient> mHolderClientLazy;
    /**
     * A null activity returns at once, leaving the adapter and views unset. Injection runs first
     * so mHolderClientLazy is available to later callbacks. The adapter must exist before
     * initViews, because every page's list view is bound to it there.
     */
    public ViewPagerItemView(AbsActivity activity, final int pageCount, IActivityHelper activityHelper) {
        if(activity == null) return;
        InjectEngine.inject(this);
        this.activity = activity;
        this.pageCount = pageCount;
        this.activityHelper = activityHelper;
        IEventRegister eventRegister = this.activity.getEventRegister();
        if (null != eventRegister) {
            // Two separate handlers are registered, one for special event 12 and one for 15, each
            // wrapping this view.
            eventRegister.registerSpecialEvent(new PagerItemHandler(this), 12);
            eventRegister.registerSpecialEvent(new PagerItemHandler(this), 15);
        }
        adapter = new OrderListAdapter(this.activityHelper.getNameSpace());
        adapter.setSplitJoinRule(new SplitJoinRuleImpl());
        initViews();
    }

    /**
     * Removes only the first GALLERY cell found; any later gallery cells stay in the adapter.
     */
    public void eventGalleryCloseClick() {
        if (adapter != null && adapter.getCount()>0) {
            OrderCell delItem = null;
            for(OrderCell cell : adapter.getOrderData()) {
                if(cell!=null && cell.getCellType() == CellType.GALLERY) {
                    delItem = cell;
                    break;
                }
            }
            if(delItem!=null) {
                adapter.remove(delItem);
            }
        }

    }

    public void eventCheckBoxClick(Message message) {
        // Boolean.parseBoolean never throws: it returns false for a null value and for any text
        // other than "true" in any case, so a missing flag counts as unchecked.
        String isCheckedValue = message.getData().getString("isChecked");
        boolean isChecked = false;
        try {
            isChecked = Boolean.parseBoolean(isCheckedValue);
        } catch (Exception e) {
        }
        // Checking any box shows the batch bar bound to the current tab, while unchecking hides it
        // only once no cell is left checked.
        if (isChecked) {
            if (batchViewHolder != null) {
                batchViewHolder.bindData(currentTab);
                batchViewHolder.setVisibility(View.VISIBLE);
            }
        } else {
            List<OrderCell> datas = adapter.getOrderData();
            if (batchViewHolder != null && datas != null && OrderTools.isUnCheckedAllCell(datas)) {
                batchViewHolder.setVisibility(View.GONE);
            }
        }
    }
    public List<View> getChildViews() {
        return this.childViews;
    }

    /**
     * Inflates pageCount pages without a parent, so the ViewPager adapter can attach them later.
     */
    private void initViews() {
        childViews = new ArrayList<View>();
        for (int i = 0; i < pageCount; i++) {
            View childview = LayoutInflater.from(activity).inflate(R.layout.order_list_vew_pager_item, null, false);
            initListView(childview);
            childViews.add(childview);

            //init network error view
            AbsFrameHolder errorFrameHolder = FrameHolderIndexImp.INSTANCE.create(FrameViewType.ERROR_VIEW.getDesc(), activity);
            if (errorFrameHolder != null) {
                // The error frame is built into each page's error container, which
                // setErrorLayoutVisible and showNetError later toggle.
                errorFrameHolder.setParentContainer((ViewGroup) childview.findViewById(R.id.order_net_error_view)).makeView();
            }
        }
    }

    private void initListView(View childview) {
        TListView listView = (TListView) childview.findViewById(R.id.order_list_lv);
        PullToRefreshFeature pullToRefreshFeature = createRefreshFeature();
        listView.addFeature(pullToRefreshFeature);
        listView.setAdapter(adapter);
        refreshFeatures.add(pullToRefreshFeature);
    }

    /**
     * The pull-up listener reads pageComponent at pull time, so it follows whichever tab was
     * loaded last.
     */
    private PullToRefreshFeature createRefreshFeature() {
        return OrderListViewHelper.getPullToRefresh(new OrderListViewHelper.OrderOnPullToRefreshListener() {

            @Override
            public void onPullUpToRefresh(PullToRefreshFeature pullToRefreshFeature) {
                if (pageComponent != null) {
                    // Pages are requested one past the last one loaded; for example, with current
                    // page 2 the request is for "3". Without a next page, a current tab or any
                    // loaded page, the feature's i() is called instead.
                    if (pageComponent.hasNextPage() && currentTab != null) {
                        requestPage(String.valueOf(pageComponent.getCurrentPage() + 1));
                    } else {
                        pullToRefreshFeature.i();
                    }
                } else {
                    pullToRefreshFeature.i();
                }
            }


        },activity);
    }
    /**
     * 展示tab页的列表,默认显示
     *
     * @param index
     * @param basicInfo
     * @param key
     */
    public void showItemView(int index, BasicInfo basicInfo, String key) {
        // Saving happens only when the same tab is shown again, for example on reload, so a first
        // visit to another tab opens at the top.
        if (index == currentIndex) {
            saveScrollPosition();
        }
        currentIndex = index;
        // Dropping pageComponent means pull-up requests nothing until the new tab's first page
        // arrives.
        this.pageComponent = null;
        this.currentTab = basicInfo;
        searchKey = key;
        adapter.clearData();

        // hide batch operation
        if (batchViewHolder != null) {
            batchViewHolder.setVisibility(View.GONE);
        }

        requestPage(String.valueOf(1));
    }

    /**
     * 限流拦截后的重试回调方法
     */
    public void onLimitRetry() {
        // Asks again for the page after the last one loaded; for example, after page 3 it requests
        // "4", and with nothing loaded it requests "1".
        if (batchViewHolder != null) {
            batchViewHolder.setVisibility(View.GONE);
        }
        long currentPage = 1;
        if (pageComponent != null) {
            currentPage = pageComponent.getCurrentPage() + 1;
        }
        requestPage(String.valueOf(currentPage));
    }


    private void requestPage(String page) {
        // Empty page strings are ignored, and the search key is added only when it is non-empty.
        if (!TextUtils.isEmpty(page)) {
            Message message = new Message();
            Bundle data = new Bundle();
            data.putString("page", page);
            if (!TextUtils.isEmpty(searchKey)) {
                data.putString("search", searchKey);
            }
            message.setData(data);
            message.arg1 = 101;
            // The request is posted as a message with arg1 101 to a fresh handler, not issued
            // directly.
            new PagerItemHandler(this).sendMessage(message);
        }
    }


    /**
     * 请求数据，根据page,tag,search
     *
     * @param basicInfo
     * @param pageNo
     */
    public void startRequestData(BasicInfo basicInfo, String pageNo, String search) {
        // Only one query is tracked: a query still recorded from an earlier call is cancelled
        // before the new one replaces it.
        if (queryInfo != null) {
            OrderEngine.getInstance().cancelQuery(queryInfo);
        }
        queryInfo = basicInfo;
        OrderListViewHelper.requestList(search, activity, queryInfo, pageNo, createCallback(pageNo));

    }

    /**
     * pageNo is captured so each callback knows whether it serves a first page or a later one.
     */
    private AbsDefaultEventCallback createCallback(final String pageNo) {
        return new AbsDefaultEventCallback(activity, activityHelper) {
            @Override
            public void onMtopStart() {
                setErrorLayoutVisible(false);
                // A first page shows the activity-wide loading view, while later pages call h() on
                // the current page's refresh feature.
                if ("1".equals(pageNo)) {
                    ViewPagerItemView.this.activity.setLoadingViewVisible(true);
                } else {
                    if(hasRefreshFeature(currentIndex)) {
                        refreshFeatures.get(currentIndex).h();
                    }
                }
            }

            @Override
            public void onMtopEnd() {
                super.onMtopEnd();
                queryInfo = null;
            }

            @Override
            public void onMtopError(BasicInfo basicInfo, MtopResponse response) {
                if(hasRefreshFeature(currentIndex)) {
                    refreshFeatures.get(currentIndex).i();
                }
                // Failures are reported as warnings only for page 1, with a null code when there
                // is no response.
                if ("1".equals(pageNo)) {
                    String errorCode = response == null ? null : response.getRetCode();
                    OrderProfiler.onWarn(WarnCode.FROM_LIST, "21001", errorCode);
                }
                ViewPagerItemView.this.activity.setLimitViewVisible(false);
            }

            @Override
			public void onMtopSuccess(BasicInfo basicInfo, MtopResponse response, List<MainOrderCell> mainOrders, PageComponent pageComponent) {
                ViewPagerItemView.this.activity.setLimitViewVisible(false);
                setErrorLayoutVisible(false);
                if(hasRefreshFeature(currentIndex)) {
                    refreshFeatures.get(currentIndex).i();
                }
				// Three cases follow. If the adapter already holds orders, the new cells are
				// appended, after a clear when the server returned page 1. If there are no orders
				// at all, the page switches to recommendations only. Otherwise this is the first
				// data and is appended.
				List<OrderCell> orderCells = OrderTools.getOrderListCell(mainOrders, response, pageComponent);
				if (adapter.getOrderCellSize() > 0) {
                    if("1".equals(pageNo)) {
                        OrderProfiler.commitBegin(WarnCode.MODULE, WarnCode.FROM_LIST, WarnCode.UI_RENDER_TIME);
                    }
                    if(pageComponent.getCurrentPage() == 1) {
                        adapter.clearData();
                    }
                    adapter.addData(orderCells);
					finishRenderProfiling(pageNo);
                    restoreScrollPosition();
				} else if (orderCells == null || orderCells.size() == 0) {
                    String code = OrderTools.getRecommendTabCode(activity, getCurrentTab());
                    adapter.setIsOnlyShowRecommend(true);
                    // The holder client is resolved from the lazy injection only once, then
                    // reused.
                    if (mHolderClient == null && mHolderClientLazy != null) {
                        mHolderClient = mHolderClientLazy.get();
                    }
                    if (mHolderClient != null) {
                        mHolderClient.onStart(null, code, adapter, activity);
                    }
                } else {
                    if ("1".equals(pageNo)) {
                        OrderProfiler.commitBegin(WarnCode.MODULE, WarnCode.FROM_LIST, WarnCode.UI_RENDER_TIME);
                    }
                    adapter.addData(orderCells);
                    adapter.notifyDataSetChanged();
					finishRenderProfiling(pageNo);
                    restoreScrollPosition();
				}
                // Stored last, so pull-up and onLimitRetry count from the page just received.
                ViewPagerItemView.this.pageComponent = pageComponent;
			}

            @Override
            public void onMtopSystemError(BasicInfo basicInfo, MtopResponse response) {
                if(hasRefreshFeature(currentIndex)) {
                    refreshFeatures.get(currentIndex).i();
                }

                // A limit response shows the limit view and leaves the list untouched;
                // onLimitRetry is the retry path.
                if (ResponseHelper.isLimit(response)) {
                    ViewPagerItemView.this.activity.setLimitViewVisible(true);
                } else {
                    ViewPagerItemView.this.activity.setLimitViewVisible(false);

                    // An empty list gets the full error page with a reload action, while a list
                    // that already has orders or recommendations keeps them and only shows a
                    // toast.
                    if (adapter.getOrderCellSize() == 0 && adapter.getRecSize() == 0) {// 列表为空时显示错误页
                        setErrorLayoutVisible(true);
                        showNetError(ResponseHelper.getSystemErrorTips(response));
                    } else if (adapter.getOrderCellSize() > 0 || adapter.getRecSize() > 0) {// 刷新失败 加载更多失败
                        setErrorLayoutVisible(false);
                        ResponseHelper.showSystemErrorToast(response, activity);
                    }
                }
                if ("1".equals(pageNo)) {
                    String errorCode;
                    if (null == response) {
                        errorCode = null;
                    } else {
                        errorCode = response.getRetCode();
                    }
                    OrderProfiler.onWarn(WarnCode.FROM_LIST, "21001", errorCode);
                }
            }
        };
    }

    private boolean hasRefreshFeature(int index) {
        return refreshFeatures != null && index > -1 && index <= refreshFeatures.size() && refreshFeatures.get(index) != null;
    }

    /**
     * Posted to the current thread's looper, so the end marks are committed after the current work
     * finishes. This pairs with the commitBegin calls made for page 1.
     */
    private void finishRenderProfiling(String pageNo) {
        if ("1".equals(pageNo)) {
            Handler handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    OrderProfiler.commitEnd(WarnCode.MODULE, WarnCode.FROM_LIST, WarnCode.UI_RENDER_TIME);
                    OrderProfiler.commitEnd(WarnCode.MODULE, WarnCode.FROM_LIST, WarnCode.SHOW_PAGE);
                }
            });
        }
    }

    /**
     * 设置列表异常布局是否可见
     *
     * @param isShow
     */
    private void setErrorLayoutVisible(boolean isShow) {
        // Acts on the current page's error container and list.
        OrderListViewHelper.setIsShowExceptionLayout(isShow, childViews.get(currentIndex).findViewById(R.id.order_net_error_view), getListView());
    }

    private TListView getListView() {
        return (TListView) childViews.get(currentIndex).findViewById(R.id.order_list_lv);
    }

    private void showNetError(String errorMessage) {
        final View errorView = childViews.get(currentIndex).findViewById(R.id.order_net_error_view);
        OrderListViewHelper.setIsShowNetErrorLayout(errorMessage, activity, errorView,
                new OrderListViewHelper.OrderListReLoadListener() {
                    @Override
                    public void reLoad() {
                        // Reload replays showItemView for the same tab and search, which requests
                        // page 1 again.
                        showItemView(currentIndex, currentTab, searchKey);
                    }
                });
    }

    public void setBatchViewHolder(BatchViewHolder batchViewHolder) {
        this.batchViewHolder = batchViewHolder;
        if (batchViewHolder != null) {
            batchViewHolder.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.orderlist_button) {
            // Batch pay uses the "batchPay" template entry and the ids of every checked order, and
            // posts them together as event 8.
            BasicInfo info = (BasicInfo) TemplateManager.getTemplateManager().getViewTemplateMap(OrderConstants.TEMPLATE_KEY_BATCH_OP).get("batchPay");
            StorageComponent component = new StorageComponent();
            component.setMainOrderId(OrderTools.getCheckedOrderIds(adapter.getOrderData()));
            OrderProfiler.onClick(info.code);
           postEvent(8, new EventParam(info, component));
        }
    }

    /**
     * Wraps the id and parameter in an Event and hands it to the event cluster for the activity's
     * namespace.
     */
    protected void postEvent(final int eventId, final Object param) {
        EventCenterCluster.a(activity.getNameSpace()).a(new Event() {
            @Override
            public int getEventId() {
                return eventId;
            }

            @Override
            public Object getParam() {
                return param;
            }
        });
    }

    /**
     * 保存滚动位置
     */
    private void saveScrollPosition() {
        // Records the first visible position and the top offset of the first child. When there is
        // no child, savedTop stays -1, so nothing is restored.
        TListView listView = getListView();
        if (listView != null) {
            savedFirstPosition = listView.getFirstVisiblePosition();
            if (listView.getChildAt(0) != null) {
                savedTop = listView.getChildAt(0).getTop();
            }
        }
    }

    /**
     * 恢复滚动位置
     */
    private void restoreScrollPosition() {
        // Applied only when both values were saved and on Lollipop or later. For example, saved
        // position 10 with top -24 puts item 10 at 24 pixels above the list's top.
        if (savedFirstPosition != -1 && savedTop != -1) {
            TListView listView = getListView();
            if (listView != null) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    listView.setSelectionFromTop(savedFirstPosition, savedTop);
                }
            }
        }
        // Reset in every case, so a saved position is restored at most once.
        savedFirstPosition = -1;
        savedTop = -1;
    }

    public BasicInfo getCurrentTab() {
        return currentTab;
    }
}
