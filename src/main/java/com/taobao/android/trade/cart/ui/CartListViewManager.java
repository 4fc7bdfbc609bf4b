/*
 * Binds the cart ListView to the shared base list manager and turns pull gestures into cart
 * reloads. attachScrollListener finds the list on its first call, runs onPrepare to attach the
 * pull-to-refresh and smooth-scroll features, then adds the page and sticky headers before setting
 * the adapter. The two pull callbacks check the inherited editing flag and the query module that
 * uiManager returns for key 701, then either reset the pull state with onReset or ask uiManager to
 * refresh or reload. setComponents applies text size settings once per instance before handing the
 * components to the base class.
 */
package com.taobao.android.trade.cart.ui;

import android.app.Activity;
import android.os.Message;
import android.view.animation.AnimationSet;
import android.widget.AbsListView;
import android.widget.ListView;

import com.taobao.android.cart.core.cartmodule.CartQueryModule;
import com.taobao.android.cart.core.ui.BaseCartListViewManager;
import com.taobao.cart.kit.utils.CartUtils;
import com.taobao.cart.protocol.utils.DiffSizeTextUtils;
import com.taobao.cun.bundle.cart.R;
import com.taobao.uikit.extend.feature.features.SmoothScrollFeature;
import com.taobao.uikit.feature.features.PullToRefreshFeature;
import com.taobao.uikit.feature.view.TListView;
import com.taobao.wireless.trade.mcart.sdk.co.Component;
import com.taobao.wireless.trade.mcart.sdk.engine.CartEngineForMtop;

import java.util.List;

/**
 * 购物车 listview 管理器.
 *
 */

public class CartListViewManager extends BaseCartListViewManager {

    /**
     * Created once by initPullToRefresh and null until then (or for good if activity2 is null), so
     * setLoading, onPrepareQuery and onReset do nothing before onPrepare has run.
     */
    private PullToRefreshFeature pullToRefreshFeature; //下拉刷新
    /**
     * Set on the first setComponents call before any resource is read, so the size settings are
     * tried only once, even if that attempt throws.
     */
    private boolean diffSizeApplied = false; //是否设置了不同字号

    //进行动画已经不大使用
    private AnimationSet animationIn = null;
    private AnimationSet animationOut = null;

    public CartListViewManager(Activity activity) {
        super(activity);
    }

    @Override
    public void attachScrollListener() {
        // The list is looked up only when the base has not supplied one, and only a list found
        // this way gets the click listeners here.
        if (listView == null) {
            // 初始化时需要找到ListView
            listView = (ListView) activity2.findViewById(R.id.listview_cart);
            listView.setOnItemClickListener(this);
            listView.setOnItemLongClickListener(this);
        }
        super.attachScrollListener();
        // Runs after the base scroll setup and before the headers, so the pull feature is attached
        // to the list before the adapter is set.
        onPrepare();

        // Headers go in before setAdapter below, since ListView on older Android releases rejects
        // addHeaderView once an adapter is set; the page header comes first, so the sticky header
        // sits under it.
        if (null != pageManager) {
            listView.addHeaderView(pageManager.getView());
        }
        if (null != stickyManager) {
            listView.addHeaderView(stickyManager.getView());
        }
        if (listView != null) {
            listView.setAdapter(adapter);
        }
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        //初始化下拉刷新功能
        initPullToRefresh();
        //增加滑动效果
        if (listView instanceof com.taobao.uikit.feature.view.TListView) {
            ((com.taobao.uikit.feature.view.TListView) listView).addFeature(new SmoothScrollFeature());
        }
    }

    /**
     * Any exception while reading the size resources is dropped and the flag stays set, so there
     * is no second try; the base update runs every time.
     */
    @Override
    public void setComponents(List<Component> components) {
        if (!diffSizeApplied) {
            diffSizeApplied = true;
            try {
                if (activity2.getResources().getBoolean(R.bool.price_use_diff_size)) { //改变合计金额里"￥"的大小
                    DiffSizeTextUtils.setSeparatorSizes(true, activity2.getResources().getInteger(R.integer.price_size_moneysymbol), activity2.getResources().getInteger(R.integer.price_size_integer), activity2.getResources().getInteger(R.integer.price_size_decimal));
                }
                if (activity2.getResources().getBoolean(R.bool.cart_title_diff_size)) {
                    DiffSizeTextUtils.setSizes(true, activity2.getResources().getInteger(R.integer.price_size_text), activity2.getResources().getInteger(R.integer.price_size_count));
                }
            } catch (Exception e) {

            }
        }
        super.setComponents(components);
    }

    /**
     * Does nothing while the pull feature is missing; otherwise the flag goes to d unchanged.
     */
    @Override
    public void setLoading(boolean loading) {
        //通过pullToRefreshFeature来设置loading
        if (pullToRefreshFeature != null) {
            pullToRefreshFeature.d(loading);
        }
    }

    /**
     * Called before a query starts; forwards to i only when the pull feature exists.
     */
    @Override
    public void onPrepareQuery() {
        if (pullToRefreshFeature != null) {
            pullToRefreshFeature.i();
        }
    }

    /**
     * The pull callbacks call this when a gesture is refused during editing or when no next page
     * is requested, so the pull state does not stay set.
     */
    @Override
    public void onReset() {
        if (pullToRefreshFeature != null) {
            //重置下刷新的状态位
            pullToRefreshFeature.k();
        }
    }

    //初始化下拉刷新模块
    private void initPullToRefresh() {
        // Runs at most once per instance and only with activity2 set; a, b and c are each given
        // true before the feature is attached.
        if (activity2 != null && pullToRefreshFeature == null) {
            pullToRefreshFeature = new PullToRefreshFeature(activity2);
            pullToRefreshFeature.a(true);
            pullToRefreshFeature.b(true);
            pullToRefreshFeature.c(true);
            if (listView instanceof TListView) {
                ((TListView) listView).addFeature(pullToRefreshFeature);
            }
            pullToRefreshFeature.a(new PullToRefreshFeature.OnPullToRefreshListener() {
                // Pull from the top: refused with a reset and a toast while editing; otherwise
                // refreshCart(true) runs only when the 701 module exists and is not cache-first,
                // and in other cases the pull state is left as it is.
                @Override
                public void a()  {
                    //正在编辑态时，不能下拉刷新
                    if (editing) {
                        onReset();
                        CartUtils.showToastById(activity2, R.string.cart_msg_cannot_refresh_onedit, 0);
                        return;
                    }

                    CartQueryModule queryModule = null;
                    if (uiManager != null) {
                        queryModule = (CartQueryModule) uiManager.getModule(701);
                    }
                    if (queryModule != null && !queryModule.getCacheFirst()) {
                        uiManager.refreshCart(true);
                    }
                }

                // Pull at the bottom; with no 701 module nothing happens at all, not even a reset.
                @Override
                public void b()  {
                    //加载更多
                    CartQueryModule queryModule = null;
                    if (uiManager != null) {
                        queryModule = (CartQueryModule) uiManager.getModule(701);
                    }
                    if (queryModule != null) {
                        if (editing) {
                            onReset();
                            CartUtils.showToastById(activity2, R.string.cart_msg_cannot_load_next_onedit, 0);
                            return;
                        }
                        // Checked in order: a first query only resets; when
                        // CartEngineForMtop.a().j() is false a non-cache-first module calls
                        // refreshCart(false); when it is true the pull is reset and a pending
                        // retry is served.
                        if (queryModule.getFirstQuery()) {
                            onReset();
                        } else if (!CartEngineForMtop.a().j()) {
                            if (!queryModule.getCacheFirst()) {
                                uiManager.refreshCart(false);
                            }
                        } else {
                            onReset();
                            if (queryModule.getNeedsRetry()) {
                                uiManager.updateComponents();
                                uiManager.loadCartData(true);
                                // Cleared after loadCartData, so later bottom pulls do not reload
                                // again unless the flag is set anew.
                                queryModule.setNeedsRetry(false);
                            }
                        }
                    }
                }
            });

        }
    }

    @Override
    protected void onMessage(Message message) {
        super.onMessage(message);
    }

    /**
     * Empty override: scrolling triggers nothing here, and the base onScroll is not called.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        super.onScrollStateChanged(view, scrollState);
    }

}
