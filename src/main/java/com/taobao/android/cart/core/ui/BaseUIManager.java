/*
 * Runs a shopping cart screen for one Activity and routes data and control between the request
 * layer, the cart engine and the views. The constructor links this manager to CartGlobalCore,
 * reads the launch Intent and registers it as the engine's linkage delegate. start() builds
 * collaborators from CartConfig or defaults, fires the first query and subscribes to refresh
 * broadcasts and check notifications. Module callbacks come in through tradeListener and dispatch
 * on module type, rebuilding components from the engine's CartStructure in updateComponents and
 * rendering them in loadCartData. setConfig must run before start, because init reads cartConfig
 * only then, and destroy ends the cycle and turns refreshCart into a no-op.
 */
package com.taobao.android.cart.core.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.taobao.android.cart.core.R;
import com.taobao.android.cart.core.business.CartGetBaseInfo;
import com.taobao.android.cart.core.business.CartRequestOperate;
import com.taobao.android.cart.core.business.CartRequestOperateImpl;
import com.taobao.android.cart.core.business.CartViewBuilderRegister;
import com.taobao.android.cart.core.cartmodule.CartCheckItemsModule;
import com.taobao.android.cart.core.cartmodule.CartModule;
import com.taobao.android.cart.core.cartmodule.CartModuleManager;
import com.taobao.android.cart.core.cartmodule.CartModuleManagerImpl;
import com.taobao.android.cart.core.cartmodule.CartQueryModule;
import com.taobao.android.cart.core.core.CartConfig;
import com.taobao.android.cart.core.core.CartExtraConfig;
import com.taobao.android.cart.core.core.CartGlobalCore;
import com.taobao.android.cart.core.promotion.CartPromotionAdapter;
import com.taobao.android.cart.core.ui.dialog.CartDialogInterface;
import com.taobao.android.cart.core.ui.dialog.CartDialogManagerImpl;
import com.taobao.android.cart.core.ui.dialog.DialogConfig;
import com.taobao.android.cart.core.ui.dialog.DialogManager;
import com.taobao.android.cart.core.utils.CartPreferences;
import com.taobao.android.cart.core.utils.CartProfiler;
import com.taobao.android.cart.core.utils.CartUtils;
import com.taobao.android.cart.core.viewevent.BaseViewEvent;
import com.taobao.cart.protocol.business.CartUIBusiness;
import com.taobao.cart.protocol.event.ViewEventInterface;
import com.taobao.cart.protocol.global.CartFromPage;
import com.taobao.cart.protocol.global.CartGlobal;
import com.taobao.cart.protocol.inject.wrapper.CartViewInterceptor;
import com.taobao.cart.protocol.model.CartShopComponent;
import com.taobao.cart.protocol.model.CartTabComponent;
import com.taobao.cart.protocol.model.NoDataComponent;
import com.taobao.cart.protocol.view.adapter.CartAbstractAdapter;
import com.taobao.cart.protocol.view.holder.BottomChargeViewHolder;
import com.taobao.wireless.trade.mcart.sdk.co.Component;
import com.taobao.wireless.trade.mcart.sdk.co.biz.CartQueryType;
import com.taobao.wireless.trade.mcart.sdk.co.biz.CartStructure;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ItemComponent;
import com.taobao.wireless.trade.mcart.sdk.co.business.DataProcessResult;
import com.taobao.wireless.trade.mcart.sdk.co.service.CartMessage;
import com.taobao.wireless.trade.mcart.sdk.constant.CartFrom;
import com.taobao.wireless.trade.mcart.sdk.engine.CartEngine;
import com.taobao.wireless.trade.mcart.sdk.engine.CartEngineForMtop;
import com.taobao.wireless.trade.mcart.sdk.engine.LinkageDelegate;
import com.taobao.wireless.trade.mcart.sdk.engine.LinkageNotification;
import com.taobao.wireless.trade.mcart.sdk.utils.NotificationCenterProxy;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

import mtopsdk.mtop.common.MtopCacheEvent;
import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 购物车控制器，统领全局各模块
 */
public class BaseUIManager implements View.OnClickListener, LinkageDelegate {

    /**
     * Source of collaborators and layout ids; when null, init falls back to default
     * implementations for every collaborator.
     */
    protected CartConfig cartConfig;

    /**
     * Taken from cartConfig or built in init; setRequestParam pushes the cart-from value into it,
     * and destroy resets it.
     */
    public CartRequestOperate requestOperate;

    protected CartGetBaseInfo baseInfo;

    protected CartAbstractAdapter adapter;

    /**
     * A manager supplied by cartConfig keeps whatever listener it already has; tradeListener is
     * attached only to the default CartModuleManagerImpl created in init.
     */
    protected CartModuleManager moduleManager;

    protected ViewEventInterface viewEvent;

    /**
     * Set in start from module type 701, cast to CartQueryModule; while null, refreshCart, retry
     * clicks and the limit dialog's action do not trigger a query, and updateComponents does
     * nothing.
     */
    public CartQueryModule queryModule;

    protected DialogManager dialogManager;

    /**
     * Handle of the progress dialog on screen; dismissProgress clears it, and a second show
     * replaces the stored handle.
     */
    protected DialogConfig.DialogHandle progressDialog;

    /**
     * Handle of the last limit dialog shown, used by dismissLimitDialog.
     */
    protected DialogConfig.DialogHandle limitDialog;

    protected CartExtraConfig extraConfig;

    /**
     * Rebuilt by updateComponents whenever the engine has a structure and kept from the last build
     * when it has none; a null value makes loadCartData show the empty or error state instead of
     * the list.
     */
    protected CartTabComponent tabComponent;

    /**
     * List handed to the list view; updateComponents replaces it, then loadCartData inserts
     * tabComponent at index 0 and handleEmptyCart may insert a NoDataComponent before that.
     */
    public List<Component> components;

    /**
     * Components for the bottom charge bar, taken from structure.c() in updateComponents.
     */
    public List<Component> footerComponents;

    public BaseCartListViewManager listViewManager;

    protected ViewGroup rootView;

    protected View noDataView;

    protected View errorView;

    public BottomChargeViewHolder bottomChargeHolder;

    /**
     * Set by the refresh broadcast; while true, onCached skips rendering, and the next list render
     * restores the saved scroll position and clears it. onSystemError for the query module also
     * clears it.
     */
    protected boolean refreshPending = false;

    /**
     * Last shop component set while checked; updateComponents re-applies it to each newly built
     * list, so the check survives refreshes.
     */
    protected CartShopComponent shopComponent = null;

    /**
     * Set at the end of destroy; refreshCart checks it so late broadcasts or callbacks do not
     * touch released views.
     */
    protected boolean destroyed = false;

    public CartFromPage fromPage = CartFromPage.TAOBAO;

    /**
     * 标识是否为首次加载（用于记录首次加载的性能）
     */
    protected boolean firstLoad = false;

    /**
     * Becomes true once loadCartData renders a non-empty cart with isFromMtop true; onResume and
     * finishProfiling use it to choose between refreshing and committing profiler data.
     */
    private boolean hasShownData = false;

    /**
     * Time of the last network-error toast, used to allow at most one such toast in any 2000 ms
     * window.
     */
    private long lastNetworkErrorTime = 0L;

    /**
     * 标识是否已经加载过购物车数据
     */
    private boolean requestStarted = false;

    public final Activity activity;

    private CartGlobalCore globalCore;

    /**
     * Defaults to the client value and may be switched by parseIntentParams; syncCartFrom sends it
     * to the engine and the request layer.
     */
    private CartFrom cartFrom = CartFrom.TAOBAO_CLIENT;

    /**
     * 记录数据加载失败的提示文案
     */
    private String errorMessage = null;

    /**
     * Value of the cart_id query parameter, passed to the first query in start; null when the
     * Intent has no data URI or no such parameter.
     */
    private String cartId;

    private TextView errorTipsView;
    /**
     * 接收刷新数据广播的广播接收器
     */
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        // Only the "cartRefreshData" action is handled. refreshPending is set before the forced
        // refresh so that cached results are skipped and the scroll position is restored when the
        // new data is rendered.
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action) && action.equals("cartRefreshData")) {
                refreshPending = true;
                // 通知CartQueryModule刷新购物车
                refreshCart(true);
            }
        }
    };

    /**
     * Forwards every module callback to the matching method of this manager. Both error variants
     * store message.a() in errorMessage before dispatching, so showErrorView can show that text
     * when it first inflates the error view.
     */
    protected final CartModule.CartTradeModuleListener tradeListener = new CartModule.CartTradeModuleListener() {
        @Override
        public void onSuccessExt(int moduleType, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object data,
                DataProcessResult result) {
            BaseUIManager.this.onSuccess(moduleType, mtopResponse, baseOutDo, data, result);
        }

        @Override
        public void onSuccessBefore(int moduleType, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object data) {
            BaseUIManager.this.handleSuccessBefore(moduleType, mtopResponse, baseOutDo, data);
        }

        @Override
        public void onCachedBefore(MtopCacheEvent mtopCacheEvent, BaseOutDo baseOutDo, Object data) {
            BaseUIManager.this.handleCachedBefore(mtopCacheEvent, baseOutDo, data);
        }

        @Override
        public void onCachedExt(MtopCacheEvent mtopCacheEvent, BaseOutDo baseOutDo, Object data,
                DataProcessResult result) {
            BaseUIManager.this.onCached(mtopCacheEvent, baseOutDo, data, result);
        }

        @Override
        public void onErrorExt(int moduleType, MtopResponse mtopResponse, Object data, CartMessage message) {
            BaseUIManager.this.errorMessage = message.a();
            BaseUIManager.this.onError(moduleType, mtopResponse, data, message);
        }

        @Override
        public void onSystemErrorExt(int moduleType, MtopResponse mtopResponse, Object data, CartMessage message) {
            BaseUIManager.this.errorMessage = message.a();
            BaseUIManager.this.onSystemError(moduleType, mtopResponse, data, message);
        }

        @Override
        public void onDoOperate(CartModule module) {
            BaseUIManager.this.onModuleOperate(module);
        }
    };

    /**
     * Created once in start, with the null check keeping a repeated start from subscribing twice;
     * destroy unsubscribes both observers and drops it.
     */
    private NotificationCenterProxy notificationCenter;
    /**
     * 通知“check类”business成功回调的通知接收者
     */
    private final Observer successObserver = new Observer() {
        // Both observers behave the same: after a check operation succeeds or fails, the cart is
        // re-rendered from the engine, but only when CartEngineForMtop.a().d() is non-null.
        @Override
        public void update(Observable observable, Object data) {
            if (CartEngineForMtop.a().d() != null) {
                refreshAll();
            }
        }
    };

    /**
     * 通知“check类”business失败回调的通知接收者
     */
    private final Observer errorObserver = new Observer() {
        @Override
        public void update(Observable observable, Object data) {
            if (CartEngineForMtop.a().d() != null) {
                refreshAll();
            }
        }
    };

    /**
     * Registers this manager with CartGlobalCore first, so destroy can later tell whether the core
     * still points here. It parses the Intent at once, which needs activity.getIntent() to be
     * ready, and passes itself to CartEngine.b().a so the linkage callback a(LinkageNotification)
     * reaches it until destroy passes null.
     */
    public BaseUIManager(Activity activity) {
        this.activity = activity;
        globalCore = CartGlobalCore.getInstance();
        if (globalCore != null) {
            globalCore.setUiManager(this);
        }
        parseIntentParams();
        CartEngine.b().a(this);
    }

    public void setConfig(CartConfig config) {
        this.cartConfig = config;
    }

    /**
     * Called by start. Each collaborator comes from cartConfig when present, and any that is still
     * null is replaced with a default. The order matters: requestOperate must exist before the
     * default CartModuleManagerImpl, which takes it as an argument, and the adapter before
     * listViewManager.setAdapter. Only a BaseViewEvent gets the back-reference and is published to
     * CartGlobal; any other ViewEventInterface is used as given.
     */
    public void init() {
        if (cartConfig != null) {
            requestOperate = cartConfig.getRequestOperate();
            baseInfo = cartConfig.getBaseInfo();
            dialogManager = cartConfig.getDialogManager();
            listViewManager = cartConfig.getListViewManager();
            viewEvent = cartConfig.getEventInterface();
            moduleManager = cartConfig.getModuleManager();
            CartGlobal.getInstance().setTrack(cartConfig.getTrack());
            extraConfig = cartConfig.getExtraConfig();
        }
        // 初始化ListView Adapter
        adapter = CartViewInterceptor.createAdapter(activity);
        // 初始化dialogManager
        if (dialogManager == null) {
            dialogManager = new CartDialogManagerImpl(activity);
        }
        // 初始化BaseViewEvent
        if (viewEvent == null) {
            viewEvent = new BaseViewEvent(activity);
        }
        if (viewEvent instanceof BaseViewEvent) {
            BaseViewEvent baseEvent = (BaseViewEvent) viewEvent;
            baseEvent.setUiManager(this);
            CartGlobal.getInstance().setViewEvent(baseEvent);
        }
        // 初始化RequestOperate
        if (requestOperate == null) {
            // baseInfo is null here when no cartConfig was set.
            requestOperate = new CartRequestOperateImpl(activity.getApplicationContext(), baseInfo);
        }
        // 初始化listView，设置listView的属性
        if (listViewManager == null) {
            listViewManager = new BaseCartListViewManager(activity);
        }
        listViewManager.setUiManager(this);
        listViewManager.setAdapter(adapter);
        listViewManager.attachScrollListener();
        // 初始化ModuleManager
        if (moduleManager == null) {
            moduleManager = new CartModuleManagerImpl(activity, requestOperate);
            moduleManager.setListener(tradeListener);
        }
    }

    /**
     * Returns true only the first time the stored flag is found set, and clears it on the spot;
     * for example, the first start after the flag is set yields true and every later start yields
     * false.
     */
    private boolean consumePreferenceFlag() {
        boolean firstLoad = false;
        if (CartPreferences.isFirstLoad(activity)) {
            CartPreferences.setFirstLoad(activity, false);
            firstLoad = true;
        }
        return firstLoad;
    }

    public void findRootView() {
        // rootView stays null when the layout has no layout_root; then the no-data and error views
        // are never inflated.
        rootView = (ViewGroup) activity.findViewById(R.id.layout_root);
    }

    /**
     * 解析Activity的入口Intent，获取是否来自淘宝，以及需要传递的cartId
     */
    public void parseIntentParams() {
        // Defaults are restored on each call, so a later Intent without matching parameters falls
        // back to them.
        fromPage = CartFromPage.TAOBAO;
        cartFrom = CartFrom.TAOBAO_CLIENT;
        try {
            Uri uri = activity.getIntent().getData();
            if (uri != null) {
                String query = uri.getEncodedQuery();
                // 获取参数中的购物车id
                cartId = uri.getQueryParameter("cart_id");
                // A host match takes precedence over the query string and sets both fromPage and
                // cartFrom.
                if ("cart.m.tmall.com".equals(uri.getHost())) {
                    fromPage = CartFromPage.TMALL_SUPERMARKET;
                    cartFrom = CartFrom.TSM_CLIENT_NATIVE;
                } else if (!TextUtils.isEmpty(query) && query.indexOf("cartfrom") >= 0) {
                    if (query.indexOf("cartfrom=detail") >= 0) {
                        fromPage = CartFromPage.DETAIL;
                    } else if (query.indexOf("cartfrom=tmall_supermarket") >= 0) {
                        fromPage = CartFromPage.TMALL_SUPERMARKET;
                        cartFrom = CartFrom.TSM_CLIENT_NATIVE;
                    }
                }
            }
        } catch (Exception e) {
            // On any exception, whatever values were set before it stay in place, and fromPage is
            // still published below.
            e.printStackTrace();
        }
        CartGlobal.getInstance().setFromPage(fromPage);
    }

    /**
     * Must run after init, since setRequestParam only reaches requestOperate once it exists.
     */
    private void syncCartFrom() {
        CartEngineForMtop.a().a(cartFrom);
        setRequestParam(cartFrom.a());
    }

    public void setRequestParam(String param) {
        if (requestOperate != null) {
            requestOperate.setCartFrom(param);
        }
    }

    /**
     * Order matters: init builds the collaborators, syncCartFrom sends the cart-from value to
     * them, the root view is found before any state view can inflate, and the first-load flag is
     * consumed before profiling starts. Only then are the receiver, view builders, first query and
     * notification observers set up.
     */
    public void start() {
        if (activity != null) {
            init();
            this.syncCartFrom();
            findRootView();
            firstLoad = consumePreferenceFlag();
            CartProfiler.startFirstLoad(firstLoad);

            registerRefreshReceiver();

            CartViewBuilderRegister.register();

            // Without a network, first-load profiling ends with false right away, and firstLoad is
            // cleared so that a later render does not end it again.
            if (!CartUtils.isNetworkAvailable(activity)) {
                CartProfiler.endFirstLoad(firstLoad, false);
                firstLoad = false;
            }

            // 请求数据
            CartModule queryModule = getModule(701);
            if (queryModule != null) {
                // true with cartId starts the initial query for the cart id from the Intent, which
                // may be null.
                queryModule.startOperate(true, cartId);
                this.queryModule = (CartQueryModule) queryModule;
            }
            if (notificationCenter == null) {
                notificationCenter = new NotificationCenterProxy();
                notificationCenter.a("cartchecksuccess", successObserver);
                notificationCenter.a("cartcheckerror", errorObserver);
            }
        }
    }

    /**
     * Tears down in dependency order: the engine first stops sending linkage notifications, then
     * views, receivers, collaborators, dialogs and observers are released. The destroyed flag is
     * set last, after which refreshCart does nothing.
     */
    public void destroy() {
        // 不再接受LinkageNotification
        CartEngine.b().a((LinkageDelegate) null);

        // 逻辑组件清理
        CartEngineForMtop.a().b();

        // 清理关联到Activity的视图资源，防止内存泄漏
        CartUtils.releaseViews(activity.getWindow().getDecorView());
        // 取消注册广播接收器
        if (refreshReceiver != null) {
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(refreshReceiver);
        }
        CartProfiler.release();
        CartUIBusiness.clear();

        if (requestOperate != null) {
            requestOperate.reset();
        }
        if (listViewManager != null) {
            listViewManager.release();
        }
        if (adapter != null) {
            adapter.release();
        }
        if (moduleManager != null) {
            moduleManager.release();
        }
        if (viewEvent != null) {
            viewEvent.clear();
        }
        if (dialogManager != null) {
            dialogManager.dismissAll();
        }
        if (baseInfo != null) {
            baseInfo.refresh();
        }

        if (notificationCenter != null) {
            notificationCenter.b("cartchecksuccess", successObserver);
            notificationCenter.b("cartcheckerror", errorObserver);
            notificationCenter = null;
        }

        if (null != globalCore) {
            // The shared core is reset only if it still points to this manager or to none, so
            // destroying an old screen does not wipe state that a newer manager registered.
            if (globalCore.getUiManager() == null || globalCore.getUiManager() == this) {
                globalCore.reset();
            }
            globalCore = null;
        }
        CartGlobal.getInstance().release();

        destroyed = true;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only this exact requestCode and resultCode pair forces a refresh; other results are
        // ignored.
        if (requestCode == 902 && resultCode == 10001) {
            refreshCart(true);
        }
    }

    /**
     * Three outcomes: a pending refresh flag on BaseViewEvent forces a refresh; otherwise, once
     * data was requested but never shown from the network, a non-forced refresh is retried; if it
     * was shown, the network load is committed to the profiler. Nothing of this runs for a view
     * event that is not a BaseViewEvent.
     */
    public void onResume() {
        if (viewEvent instanceof BaseViewEvent) {
            BaseViewEvent baseEvent = (BaseViewEvent) viewEvent;
            if (baseEvent.getNeedRefresh()) {
                baseEvent.setNeedRefresh(false);
                refreshCart(true);
            } else {
                if (requestStarted) {
                    if (!hasShownData) {
                        refreshCart(false);
                    } else {
                        CartProfiler.commitMtopLoad();
                    }
                }
            }
        }
        if (listViewManager != null) {
            listViewManager.onResume();
        }
    }

    public void onPause() {
        if (listViewManager != null) {
            listViewManager.onPause();
        }
    }

    /**
     * Skipped entirely for TMALL_SUPERMARKET. The editing state comes from the list view manager,
     * so when that manager or the components are missing, the bottom bar is set to not editing.
     */
    public void refreshListComponents() {
        if (fromPage == CartFromPage.TMALL_SUPERMARKET) {
            return;
        }
        boolean isEditing = false;
        if (listViewManager != null && components != null) {
            CartUIBusiness.prepareComponents();
            listViewManager.setComponents(components);
            isEditing = listViewManager.getEditing();
        }
        if (bottomChargeHolder != null && footerComponents != null) {
            bottomChargeHolder.setEditing(isEditing);
            bottomChargeHolder.setComponents(footerComponents);
        }
    }

    /**
     * 注册购物车刷新数据的广播接收器
     */
    private void registerRefreshReceiver() {
        // The filter needs both the action and the DEFAULT category; LocalBroadcastManager
        // delivers only in-process broadcasts.
        IntentFilter filter = new IntentFilter();
        filter.addAction("cartRefreshData");
        filter.addCategory("android.intent.category.DEFAULT");
        LocalBroadcastManager.getInstance(activity).registerReceiver(refreshReceiver, filter);
    }

    /**
     * 刷新购物车数据
     */
    public void refreshCart(boolean force) {
        // A forced refresh first clears the loading state, refreshes the sub manager, resets the
        // saved scroll position to the top (0, 0) and calls the onDataRefresh hook. Both kinds
        // then pass the force flag to the query module.
        if (!destroyed) {
            if (force) {
                if (listViewManager != null) {
                    setLoadingState(false);
                    listViewManager.refreshSubManager();
                    listViewManager.setSavedPosition(0, 0);
                }
                onDataRefresh();
            }
            if (queryModule != null) {
                queryModule.notifyOperate(force);
            }
        }
    }

    /**
     * Hook for subclasses, called on each forced refresh before the query is notified.
     */
    public void onDataRefresh() {
    }

    @Override
    public void onClick(View v) {
        // Retry forces a query; the homepage button is handed to viewEvent as event 20014 with no
        // data.
        int id = v.getId();
        if (id == R.id.button_retry) {
            // 网络异常重试按钮点击事件
            if (queryModule != null) {
                queryModule.notifyOperate(true);
            }
        } else if (id == R.id.button_goto_homepage && viewEvent != null) {
            viewEvent.onViewEvent(v, 20014, null);
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On back, viewEvent may consume the key; otherwise the Activity is finished, and false is
        // still returned. Other keys always return false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (viewEvent != null) {
                if (viewEvent.onKeyEvent(keyCode, event)) {
                    return true;
                }
            }
            if (activity != null) {
                activity.finish();
            }
        }
        return false;
    }

    protected void showProgress() {
        // Default progress dialog: not cancelable, with showKeyboard set to true.
        showProgressDialog(false, true);
    }

    /**
     * 显示进度对话框
     */
    protected void showProgressDialog(boolean cancelable, boolean showKeyboard) {
        if (dialogManager != null) {
            DialogConfig config =
                    new DialogConfig.Builder().setType(DialogConfig.DialogType.PROGRESS).setCancelable(cancelable)
                            .setShowKeyboard(showKeyboard).build();
            // The returned handle replaces any earlier one, so dismissProgress only dismisses the
            // latest dialog.
            progressDialog = dialogManager.show(config);

        }
    }

    protected void dismissProgress() {
        if (progressDialog != null && dialogManager != null) {
            dialogManager.dismiss(progressDialog);
            progressDialog = null;
        }
    }

    /**
     * 显示刷新频繁Dialog
     */
    public void showLimitDialog() {
        if (dialogManager != null) {
            // The dialog's action requests a non-forced query, and the no-data view is hidden
            // before the dialog is shown.
            DialogConfig config = new DialogConfig.Builder().setType(DialogConfig.DialogType.LIMIT)
                    .setOperateListener(new CartDialogInterface.OnOperateListener() {
                        @Override
                        public void onOperate(CartDialogInterface dialog, Object data) {
                            if (queryModule != null) {
                                queryModule.notifyOperate(false);
                            }
                        }
                    }).build();
            showNoDataView(View.GONE, false);
            limitDialog = dialogManager.show(config);// 弹出对话框
        }
    }

    private void dismissLimitDialog() {
        if (limitDialog != null && dialogManager != null) {
            dialogManager.dismiss(limitDialog);
        }
    }

    protected void showNoDataView(int visibility, boolean isEmptyList) {
        // 加载无数据时的布局文件
        if (visibility == View.VISIBLE && noDataView == null && rootView != null) {
            int layoutId = cartConfig.getPageType();
            if (layoutId == 0) {
                layoutId = R.layout.cart_no_data;
            }
            // With a non-null root, View.inflate attaches the layout and returns the root, so the
            // lookup below searches the whole root.
            View view = View.inflate(activity, layoutId, rootView);
            if (view != null) {
                noDataView = view.findViewById(R.id.layout_cart_no_data);
                noDataView.setVisibility(View.GONE);
            }
        }
        // Changes happen only when the visibility differs; the tip texts and the button listener
        // are set again each time the view turns visible.
        if (noDataView != null && noDataView.getVisibility() != visibility) {
            if (visibility == View.VISIBLE) {
                String tips = activity.getString(R.string.cart_list_no_data_tips);
                String subTips = activity.getString(R.string.cart_list_no_data_sub_tips);
                Button buttonGoToHomepage = (Button) noDataView.findViewById(R.id.button_goto_homepage);
                buttonGoToHomepage.setOnClickListener(this);
                //加载无数据提示信息
                TextView tipsView = (TextView) noDataView.findViewById(R.id.textview_cart_no_data_tips);
                TextView subTipsView = (TextView) noDataView.findViewById(R.id.textview_cart_no_data_sub_tips);
                tipsView.setText(tips);
                subTipsView.setText(subTips);
            }
            noDataView.setVisibility(visibility);
        }
    }

    /**
     * Hook for subclasses; loadCartData passes View.VISIBLE here, while handleEmptyCart passes an
     * item count or 0.
     */
    public void onNoDataShown(int visibility) {
    }

    protected void showErrorView(int visibility) {
        // Inflated once, from cartConfig.getBizType() with 0 falling back to cart_interface_error;
        // errorMessage is applied only at this first inflation, and later network errors update
        // errorTipsView in onSystemError.
        if (visibility == View.VISIBLE && errorView == null && rootView != null) {
            int layoutId = cartConfig.getBizType();
            if (layoutId == 0) {
                layoutId = R.layout.cart_interface_error;
            }
            View view = View.inflate(activity, layoutId, rootView);
            if (view != null) {
                errorView = view.findViewById(R.id.layout_interface_error);
                View buttonRetry = view.findViewById(R.id.button_retry);
                // Looked up on the Activity rather than on the inflated view, so any
                // textview_error_tips in the Activity layout matches.
                errorTipsView = (TextView) activity.findViewById(R.id.textview_error_tips);
                if (errorMessage != null && !TextUtils.isEmpty(errorMessage)) {
                    errorTipsView.setText(errorMessage);
                }
                if (buttonRetry != null) {
                    buttonRetry.setOnClickListener(this);
                }
            }

        }
        if (errorView != null && errorView.getVisibility() != visibility) {
            errorView.setVisibility(visibility);
        }
    }

    public void onErrorShown(int visibility) {
    }

    /**
     * The same flag sets the list's loading state and the bottom bar's editing state.
     */
    public void setLoadingState(boolean isLoadingMore) {
        if (listViewManager != null) {
            listViewManager.setLoading(isLoadingMore);
        }
        if (bottomChargeHolder != null) {
            bottomChargeHolder.setEditing(isLoadingMore);
        }
    }

    private void showBottomView(int visibility) {
        // 底部结算栏尚未创建且需要显示时，初始化viewHolder
        if (bottomChargeHolder == null && visibility == View.VISIBLE && adapter != null) {
            bottomChargeHolder = CartViewInterceptor.createBottomChargeViewHolder(activity,
                    (ViewGroup) activity.findViewById(R.id.layout_cart_bottom_view));
            if (bottomChargeHolder != null) {
                bottomChargeHolder.makeView(null);
            }
        }
        //只有不相等的时候，才去更改这个显示状态
        if (bottomChargeHolder != null && bottomChargeHolder.getVisibility() != visibility) {
            bottomChargeHolder.setVisibility(visibility);
        }
    }

    /**
     * 重新设置店铺组件
     */
    public void setShopComponent(CartShopComponent shopComponent) {
        if (shopComponent != null && listViewManager != null) {
            CartUIBusiness.applyShopCheck(components, shopComponent);
            listViewManager.reset();
            listViewManager.setComponents(components);
            listViewManager.restoreScrollPosition();
            if (shopComponent.isChecked()) {
                this.shopComponent = shopComponent;
            } else {
                this.shopComponent = null;
            }
        }
    }

    /**
     * Main render step. isFromMtop is true from refreshAll and onCached and false after a query
     * system error. With no tabComponent, true shows the no-data view and false the error view;
     * otherwise the list and bottom bar are filled. requestStarted is set on every call, which
     * onResume and finishProfiling rely on.
     */
    public void loadCartData(boolean isFromMtop) {
        if (queryModule != null && listViewManager != null) {
            boolean isEditing = listViewManager.getEditing();
            CartProfiler.startRender(queryModule.getFirstQuery());
            // Made visible up front; the branch without a tab component hides it again.
            listViewManager.setVisibility(View.VISIBLE);
            requestStarted = true;
            if (tabComponent == null) {
                //1 设置显示状态
                listViewManager.setVisibility(View.GONE);
                showBottomView(View.INVISIBLE);
                onErrorShown(View.GONE);
                onNoDataShown(View.VISIBLE);
                //2 错误页、无数据提示显示
                if (isFromMtop) {
                    showNoDataView(View.VISIBLE, false);
                    showErrorView(View.GONE);
                    setLoadingState(false);
                    CartProfiler.commitMtopLoad();
                } else {
                    showErrorView(View.VISIBLE);
                    showNoDataView(View.GONE, false);
                    CartProfiler.commitCacheLoad();
                }
                queryModule.setFirstQuery(false);
                // First-load profiling is closed only when the query was the automatic one, and
                // that flag is cleared so it closes once.
                if (queryModule.getAutoQuery()) {
                    CartProfiler.endFirstLoad(firstLoad, queryModule.getCachedResultShown());
                    firstLoad = false;
                    queryModule.setAutoQuery(false);
                }
            } else {
                //1 列表
                listViewManager.setVisibility(View.VISIBLE);
                showErrorView(View.GONE);
                showNoDataView(View.GONE, false);
                handleEmptyCart(isFromMtop, isEditing);
                if (components != null && tabComponent != null) {
                    // Inserted after handleEmptyCart, so the tab always comes first: an empty list
                    // becomes [noData] and then [tab, noData].
                    components.add(0, tabComponent);
                }
                //3 设置结构化数据
                CartViewInterceptor.interceptComponents(components);
                listViewManager.setComponents(components);
                //2 底部结算
                if (bottomChargeHolder != null) {
                    bottomChargeHolder.setEditing(isEditing);
                    bottomChargeHolder.setComponents(footerComponents);
                }
                //M 性能监控
                CartProfiler.endRender(queryModule.getFirstQuery());
                finishProfiling(isFromMtop);

                // A broadcast-driven refresh went back to the top in refreshCart; the scroll
                // position is restored here once its data is drawn.
                if (refreshPending) {
                    if (listViewManager != null) {
                        listViewManager.restoreScrollPosition();
                    }
                    refreshPending = false;
                }
                if (isFromMtop) {
                    hasShownData = true;
                }
            }
        }
    }

    /**
     * Handles both non-empty and empty carts. The hook gets the intValue of
     * tabComponent.getAllItemComponent().a() only when it is positive and
     * CartUIBusiness.goodsCount is positive; for example, 3 with goodsCount 5 passes 3, and 3 with
     * goodsCount 0 passes 0.
     */
    private void handleEmptyCart(boolean isFromMtop, boolean isEditing) {
        queryModule.setFirstQuery(false);
        boolean isNetworkFail = CartEngineForMtop.a().j();
        if (tabComponent.getAllItemComponent() != null && tabComponent.getAllItemComponent().a() != null
                && tabComponent.getAllItemComponent().a().intValue() > 0 && CartUIBusiness.goodsCount > 0) {
            onNoDataShown(tabComponent.getAllItemComponent().a().intValue());
        } else {
            onNoDataShown(0);
        }
        onNetworkChanged(isNetworkFail);
        // A non-empty list gets a NoDataComponent built with false and no message, added through
        // the list view manager, and the bottom bar is shown.
        if (components != null && !components.isEmpty()) { // 有可用sku时，展示可用sku列表
            onErrorShown(View.VISIBLE);
            NoDataComponent noDataComponent = new NoDataComponent(false, null);
            listViewManager.addNoDataComponent(noDataComponent);
            listViewManager.setVisibility(View.VISIBLE);
            showBottomView(View.VISIBLE);
        } else {  //无可用sku时，展示无数据提示
            // For an empty list, the component carries the message from CartEngine.b().v().
            // TMALL_SUPERMARKET shows the full no-data view and hides the list; other pages
            // prepend the component so it appears inside the list.
            String errorMsg = CartEngine.b().v();
            NoDataComponent noDataComponent = new NoDataComponent(true, errorMsg);
            if (fromPage == CartFromPage.TMALL_SUPERMARKET) {
                showNoDataView(View.VISIBLE, false);
                listViewManager.setVisibility(View.GONE);
            } else if (components != null) {
                components.add(0, noDataComponent);
            }
            if (isFromMtop) {
                setLoadingState(false);
            }
            onErrorShown(View.GONE);
            showBottomView(View.GONE);
        }
    }

    /**
     * 完成第一次加载、重新加载的性能统计
     */
    private void finishProfiling(boolean isFromMtop) {
        if (queryModule.getAutoQuery()) {
            queryModule.setAutoQuery(false);
            if (firstLoad) {
                if (isFromMtop) {
                    CartProfiler.commitMtopLoad();
                } else {
                    CartProfiler.commitCacheLoad();
                }
                CartProfiler.endFirstLoad(firstLoad, queryModule.getCachedResultShown());
                firstLoad = false;
            } else {
                CartProfiler.endFirstLoad(firstLoad, queryModule.getCachedResultShown());
            }
        } else if (queryModule.getRefreshing()) {
            if (isFromMtop) {
                CartProfiler.commitMtopLoad();
            } else if (requestStarted && !hasShownData) {
                CartProfiler.commitCacheLoad();
            } else {
                CartProfiler.commitMtopLoad();
            }
        }
        queryModule.setRefreshing(false);
    }

    /**
     * Hook for subclasses, given the CartEngineForMtop.a().j() value on each non-empty-tab render.
     */
    public void onNetworkChanged(boolean isNetworkFail) {
    }

    /**
     * Hook called through tradeListener before onSuccess.
     */
    protected void handleSuccessBefore(int moduleType, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object data) {
    }

    /**
     * The progress dialog is dismissed for every module type first. Types 704, 706, 710 and 703
     * re-render from local data. 708 only shows a toast, and 702 or 707 re-render locally when
     * allowed, otherwise they ask the list for a full QUERYTYPE_ALL query. Other types do nothing
     * more.
     */
    public void onSuccess(int moduleType, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object data,
            DataProcessResult result) {
        dismissProgress();
        if (moduleType == 701) {
            if (listViewManager != null) {
                dismissLimitDialog();
                listViewManager.onReset();
                refreshAll();
                // The list's network-error flag follows CartEngineForMtop.a().j() after each
                // successful query.
                if (CartEngineForMtop.a().j()) {
                    listViewManager.setNetworkError(true);
                } else {
                    listViewManager.setNetworkError(false);
                }
            }
        } else if (moduleType == 704 || moduleType == 706 || moduleType == 710) {
            refreshAll();
        } else if (moduleType == 708) {
            CartUtils.showToast(activity, R.string.cart_msg_add_bag_success, 0);
        } else if (moduleType == 702 || moduleType == 707) {
            // When CartEngineForMtop.a().m() is true, the engine is given the application context
            // before the cart is re-rendered.
            if (CartEngineForMtop.a().m()) {
                CartEngineForMtop.a().a(activity.getApplicationContext());
            }
            if (CartUIBusiness.canRefreshLocally() || CartEngineForMtop.a().j()) {
                refreshAll();
            } else {
                if (listViewManager != null) {
                    listViewManager.queryCart(CartQueryType.QUERYTYPE_ALL, false);
                }
            }
        } else if (moduleType == 703) {
            if (CartEngineForMtop.a().m()) {
                CartEngineForMtop.a().a(activity.getApplicationContext());
            }
            refreshAll();
        }
    }

    /**
     * 更新组件数据并展示购物车
     */
    public void refreshAll() {
        updateComponents();
        loadCartData(true);
    }

    /**
     * Hook called through tradeListener before onCached.
     */
    protected void handleCachedBefore(MtopCacheEvent mtopCacheEvent, BaseOutDo baseOutDo, Object data) {
    }

    /**
     * Cached results are rendered with isFromMtop true unless a broadcast refresh is pending, in
     * which case only dialogs and the list reset happen and the network response renders later.
     */
    protected void onCached(MtopCacheEvent mtopCacheEvent, BaseOutDo baseOutDo, Object data, DataProcessResult result) {
        if (listViewManager != null) {
            dismissLimitDialog();
            dismissProgress();
            listViewManager.onReset();
            if (!refreshPending) {
                updateComponents();
                loadCartData(true);
            }
            if (CartEngineForMtop.a().j()) {
                listViewManager.setNetworkError(true);
            } else {
                listViewManager.setNetworkError(false);
            }
        }
    }

    /**
     * 业务错误响应
     */
    protected void onError(int moduleType, MtopResponse mtopResponse, Object data, CartMessage message) {
        // Business errors: query errors (701) go to onSystemError; 704, 706, 703 and 710 show the
        // message, call CartEngine.b().y() and re-render; 708 only shows the message; 702 and 707
        // show it and re-render. Any other type only dismisses progress.
        dismissProgress();
        if (moduleType == 701) {
            onSystemError(moduleType, mtopResponse, data, message);
        } else if (moduleType == 704
                || moduleType == 706
                || moduleType == 703
                || moduleType == 710) {
            if (message != null && message.a() != null) {
                CartUtils.showToast(activity, message.a(), 0);
            }
            CartEngine.b().y();
            refreshAll();
        } else if (moduleType == 708) {
            if (message != null && message.a() != null) {
                CartUtils.showToast(activity, message.a(), 0);
            }
        } else if (moduleType == 702
                || moduleType == 707) {
            if (message != null && message.a() != null) {
                CartUtils.showToast(activity, message.a(), 0);
            }
            refreshAll();
        }
    }

    /**
     * 系统错误响应
     */
    protected void onSystemError(int moduleType, MtopResponse mtopResponse, Object data, CartMessage message) {
        // componentsUpdated tracks whether updateComponents already ran, so the query branch below
        // rebuilds at most once. For 701, a 41X, API-locked or network-error response rebuilds at
        // once; only an API lock with no cart on hand shows the limit dialog, an API lock with
        // data gets a toast, and other errors get a toast unless the session expired.
        dismissProgress();
        boolean componentsUpdated = true;
        if (moduleType == 701) {
            if (listViewManager == null) {
                // Without a list view manager the method returns early, which also skips the
                // network-error toast at the end.
                return;
            }
            dismissLimitDialog();
            boolean hasDialogShown;
            if (mtopResponse != null && (mtopResponse.is41XResult() || mtopResponse.isApiLockedResult()
                    || mtopResponse.isNetworkError())) {
                updateComponents();
                if (mtopResponse != null && (mtopResponse.is41XResult() || mtopResponse.isNetworkError())) {
                    //用户未登录或者网络异常错误
                    dismissLimitDialog();
                    hasDialogShown = false;
                } else if (tabComponent != null && components != null) {
                    //缓存降级时，刷新频繁
                    dismissLimitDialog();
                    if (message != null && message.a() != null) {
                        CartUtils.showToast(activity, message.a(), 0);
                    }
                    hasDialogShown = false;
                } else {
                    //空数据或者异常时，刷新频繁
                    showLimitDialog();
                    hasDialogShown = true;
                }
            } else {
                //普通系统错误toast提示
                dismissLimitDialog();
                if (message != null && message.a() != null && mtopResponse != null
                        && !"FAIL_SYS_SESSION_EXPIRED".equals(mtopResponse.getRetCode())) {
                    CartUtils.showToast(activity, message.a(), 0);
                }
                componentsUpdated = false;
                hasDialogShown = false;
            }
            // A session-expired response stops here. Otherwise, in cache-first mode the error
            // state is rendered only when local refresh is allowed and CartEngineForMtop.a().j()
            // is false; in the other mode it is rendered unless the limit dialog was shown.
            // loadCartData(false) shows the error view when there is no tab component.
            if (queryModule != null && mtopResponse != null && !"FAIL_SYS_SESSION_EXPIRED".equals(mtopResponse.getRetCode())) {
                //判断querymodule当前请求状态，并处理后续
                refreshPending = false;
                listViewManager.onReset();
                if (queryModule.getCacheFirst()) {
                    if (CartUIBusiness.canRefreshLocally() && !CartEngineForMtop.a().j()) {
                        if (!componentsUpdated) {
                            updateComponents();
                        }
                        loadCartData(false);
                    }
                } else {
                    if (!componentsUpdated) {
                        updateComponents();
                    }
                    if (!hasDialogShown) {
                        loadCartData(false);
                    }
                }
            }
        } else if (moduleType == 708) {
            if (mtopResponse != null && !mtopResponse.isNetworkError() && message != null && message.a() != null) {
                CartUtils.showToast(activity, message.a(), 0);
            }
        } else if (moduleType == 704
                || moduleType == 706
                || moduleType == 710) {
            if (mtopResponse != null && !mtopResponse.isNetworkError() && message != null && message.a() != null) {
                CartUtils.showToast(activity, message.a(), 0);
            }
            refreshAll();
        } else if (moduleType == 703) {
            if (mtopResponse != null && !mtopResponse.isNetworkError() && message != null && message.a() != null) {
                CartUtils.showToast(activity, message.a(), 0);
            }
        } else if (moduleType == 702 || moduleType == 707) {
            if (mtopResponse != null && !mtopResponse.isNetworkError() && message != null && message.a() != null) {
                CartUtils.showToast(activity, message.a(), 0);
            }
            refreshAll();
        }
        // Applies to every module type. For example, network errors at 0 ms, 1500 ms and 2500 ms
        // toast at 0 and 2500 only, because the stored time is updated only when a toast is shown.
        if (mtopResponse != null && mtopResponse.isNetworkError()) {
            if (System.currentTimeMillis() - lastNetworkErrorTime > 2000L) {
                lastNetworkErrorTime = System.currentTimeMillis();
                CartUtils.showToast(activity, R.string.cart_msg_network_error, 0);
                if (errorTipsView != null) {
                    errorTipsView.setText(R.string.cart_msg_network_error);
                }
            }
        }
    }

    /**
     * Runs only while queryModule is set. A present structure gives a new tab component built from
     * structure.a() and a new component list, with the page end appended and then filtered using
     * the CartEngineForMtop.a().j() flag. No structure clears the component lists but keeps the
     * previous tabComponent. The remembered shop check is applied in both cases.
     */
    public void updateComponents() {
        if (queryModule != null) {
            CartStructure structure = CartEngineForMtop.a().d();
            if (structure != null) {
                CartTabComponent tabComponent = new CartTabComponent();
                tabComponent.setAllItemComponent(structure.a());
                this.tabComponent = tabComponent;
                List<Component> componentList = CartEngineForMtop.a().d().b();
                boolean isNetworkFail = CartEngineForMtop.a().j();
                if (queryModule != null) {
                    queryModule.appendPageEndIfNeeded(componentList);
                }
                this.components = CartUIBusiness.filterDisplayComponents(componentList, isNetworkFail);
                this.footerComponents = structure.c();
            } else {
                components = null;
                footerComponents = null;
            }
            CartUIBusiness.applyShopCheck(this.components, shopComponent);
        }
    }

    public CartGetBaseInfo getBaseInfo() {
        return baseInfo;
    }

    public DialogManager getDialogManager() {
        return dialogManager;
    }

    /**
     * Returns null instead of failing when no module manager exists yet, that is, before init.
     */
    public CartModule getModule(int type) {
        return moduleManager == null ? null : moduleManager.getModule(type);
    }

    /**
     * 操作发起前显示进度对话框
     */
    public void onModuleOperate(CartModule moduleObject) {
        if (moduleObject instanceof CartCheckItemsModule) {
            showProgressDialog(true, false);
        } else {
            showProgress();
        }
    }

    public ViewEventInterface getViewEvent() {
        return viewEvent;
    }

    public CartExtraConfig getExtraConfig() {
        return extraConfig;
    }

    /**
     * null when no cartConfig was set.
     */
    public CartPromotionAdapter getPromotionAdapter() {
        return cartConfig != null ? cartConfig.getPromotionAdapter() : null;
    }

    public CartFromPage getFromPage() {
        return fromPage;
    }

    /**
     * Linkage callback registered in the constructor: only ItemComponent notifications are
     * forwarded, as data for module type 704, and any other component, or a missing module, is
     * ignored.
     */
    @Override
    public void a(LinkageNotification notification) {
        Component component = notification.a();
        if (component instanceof ItemComponent) {
            CartModule module = getModule(704);
            if (module != null) {
                module.onDataSet((Object) component);
            }
        }
    }
}
