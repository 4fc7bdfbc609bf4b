package com.taobao.android.detail.controller;

import com.taobao.android.detail.event.definition.comment.TBInitCommentFragmentEvent;
import com.taobao.android.detail.fragment.comment.DetailCommentFragment;

import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.taobao.android.detail.event.SubscribeManager;
import com.taobao.android.detail.event.definition.CreateFullDescEvent;
import com.taobao.android.detail.event.definition.HideMainPageEvent;
import com.taobao.android.detail.fragment.desc.h5.DetailFullDescFragment;
import com.taobao.android.detail.fragment.desc.templated.DetailFullDescNativeFragment;
import com.taobao.android.detail.fragment.size.TBSizeChartFragment;
import com.taobao.android.detail.kit.view.adapter.main.DetailMainViewAdapter;
import com.taobao.android.detail.kit.view.factory.manager.ViewHolderFactoryManager;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.kit.view.holder.bottombar.BottomBarViewHolder;
import com.taobao.android.detail.kit.model.track.NativeDescPerformanceVO;
import com.taobao.android.detail.model.profile.MemoryProfiler;
import com.taobao.android.detail.model.profile.TimeProfiler2;
import com.taobao.android.detail.model.ParameterModel;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.event.params.BaseTradeParams;
import com.taobao.android.detail.sdk.event.params.TradeParams;
import com.taobao.android.detail.sdk.event.trade.AddCartEvent;
import com.taobao.android.detail.sdk.event.trade.BuyNowEvent;
import com.taobao.android.detail.sdk.event.trade.StartHotSecKillEvent;
import com.taobao.android.detail.sdk.model.node.NodeBundleWrapper;
import com.taobao.android.detail.sdk.request.MtopRequestListener;
import com.taobao.android.detail.sdk.request.main.MainRequestClient;
import com.taobao.android.detail.sdk.request.main.MainRequestParams;
import com.taobao.android.detail.sdk.structure.MainStructure;
import com.taobao.android.detail.sdk.structure.MainStructureResponse;
import com.taobao.android.detail.sdk.vmodel.bottombar.BottomBarBaseViewModel;
import com.taobao.android.trade.event.EventCenterCluster;
import com.taobao.cun.bundle.detail.R;
import com.taobao.cun.bundle.detail.custom.CtMainRequestClient;
import com.taobao.tao.detail.activity.DetailActivity;
import com.taobao.tao.newsku.NewSkuModel;
import com.taobao.tao.sku.control.SkuOutsideNotifyListener;
import com.taobao.tao.sku.view.MainSkuFragment;
import com.taobao.tao.sku.view.base.BaseSkuFragment;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * 详情页的中枢：请求详情主接口，把得到的页面结构交给主列表和底部栏，并把商品标题交给标题栏；
 * 持有商品的 SKU 模型和 SKU 面板，面板里的购买、加入购物车交给页面的事件中心。
 */
public class DetailController implements SkuOutsideNotifyListener {

    /** The detail activity's message that sets the action bar title (obj: the title). */
    private static final int MSG_SET_TITLE = 257;

    public DetailActivity activity;
    public ParameterModel detailModel;
    /** The current page structure. */
    public MainStructure a;
    public NodeBundleWrapper nodeBundle;
    /** The item's SKU choice; null until the page is loaded. */
    public NewSkuModel skuModel;
    /** The SKU panel, made on its first opening (initSkuFragment). */
    public BaseSkuFragment skuFragment;
    /** The comment page, made once the page is shown (TBInitCommentFragmentSubscriber). */
    public DetailCommentFragment commentFragment;
    /** Where the description fragments are added (over the page content). */
    public FragmentManager fragmentManager;
    /** The item's description drawn natively, or as a web page; made once the page is shown. */
    public DetailFullDescNativeFragment nativeDescFragment;
    public DetailFullDescFragment h5DescFragment;
    /** The size chart dialog, made on the first size chart event (OpenTBSizeChartSubscriber). */
    public TBSizeChartFragment sizeChartFragment;
    /** True while the size chart dialog is shown; its closing (CloseTBSizeChartSubscriber) clears it. */
    public boolean sizeChartShowing;
    /** The description's counts, memory and load time, kept by DescPerformanceSubscriber (20907/20908). */
    public NativeDescPerformanceVO descPerformanceVO = new NativeDescPerformanceVO();
    public MemoryProfiler descMemoryProfiler = new MemoryProfiler();
    public TimeProfiler2 descTimeProfiler = new TimeProfiler2();

    private ListView mainList;
    private DetailViewHolder<BottomBarBaseViewModel> bottomBarHolder;
    private DetailMainViewAdapter mainAdapter;
    private MainRequestClient requestClient;

    /** Held here because the request client holds its listener weakly. */
    private final MtopRequestListener<MainStructureResponse> mainListener = new MtopRequestListener<MainStructureResponse>() {
        @Override
        public void onSuccess(MainStructureResponse response) {
            requestClient = null;
            if (activity == null) {
                return;
            }
            showMainStructure(response.mainStructure);
        }

        @Override
        public void onFailure(MtopResponse response) {
            requestClient = null;
            if (activity != null) {
                activity.handleError(response);
            }
        }
    };

    public DetailController(DetailActivity activity, ParameterModel detailModel) {
        this.activity = activity;
        this.detailModel = detailModel;
        this.fragmentManager = activity.getSupportFragmentManager();
    }

    /**
     * Requests the page (the detail answer and the item's provider, together). The first load builds the screen (content, mask, default action bar) first.
     */
    public void load(boolean first) {
        if (activity == null || detailModel == null) {
            return;
        }
        if (first) {
            // Here, not in the constructor: subscribers read the activity's controller when made.
            SubscribeManager.registerSubscribers(activity);
            activity.delayedCreate();
        }
        if (requestClient != null) {
            requestClient.cancel();
        }
        requestClient = new CtMainRequestClient(activity, new MainRequestParams(detailModel.getFilteredParams()),
                CommonUtils.getTtid(), mainListener, detailModel.getItemId(), activity.expectedPrice);
        requestClient.mMask = activity.getMask();
        requestClient.execute();
    }

    /** Shows a page structure: the main list and the item's title in the action bar. */
    public void showMainStructure(MainStructure structure) {
        if (structure == null || activity == null) {
            return;
        }
        this.a = structure;
        this.nodeBundle = structure.nodeBundleWrapper;
        ViewGroup container = (ViewGroup) activity.findViewById(getContainerId());
        if (container != null) {
            if (mainList == null) {
                mainList = new ListView(activity);
                mainAdapter = new DetailMainViewAdapter(activity);
                container.addView(mainList, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            mainAdapter.setModels(structure.mainList);
            mainList.setAdapter(mainAdapter);
            showBottomBar(container, structure.bottomBar);
        }
        if (skuModel == null) {
            skuModel = new NewSkuModel(nodeBundle.bundle);
        } else {
            skuModel.reset(nodeBundle.bundle);
        }
        activity.getHandler().obtainMessage(MSG_SET_TITLE, nodeBundle.getItemTitle()).sendToTarget();
        EventCenterCluster.post(activity, new TBInitCommentFragmentEvent());
        EventCenterCluster.post(activity, new CreateFullDescEvent(false));
    }

    /** A description fragment is shown over the page: the main page pauses (its video). */
    public void onFullDescShow() {
        if (activity != null) {
            EventCenterCluster.post(activity, new HideMainPageEvent());
        }
    }

    /** The bottom bar over the foot of the page; the list ends above it. */
    private void showBottomBar(ViewGroup container, BottomBarBaseViewModel bottomBar) {
        if (bottomBar == null) {
            return;
        }
        if (bottomBarHolder == null) {
            bottomBarHolder = ViewHolderFactoryManager.getInstance().getBottomBarViewHolder(activity, bottomBar);
            if (bottomBarHolder == null) {
                return;
            }
            View view = bottomBarHolder.makeView(bottomBar);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            container.addView(view, params);
        }
        bottomBarHolder.render(bottomBar);
        mainList.setPadding(0, 0, 0, getBottomBarHeight());
        mainList.setClipToPadding(false);
    }

    /** The bottom bar's height (with its hint), 0 without a bar. */
    public int getBottomBarHeight() {
        return bottomBarHolder == null ? 0 : BottomBarViewHolder.bottomBarHeight;
    }

    /** Makes the SKU panel for the item's SKU model; its buy and add-to-cart come back to notify. */
    public void initSkuFragment() {
        if (activity == null || skuModel == null) {
            return;
        }
        MainSkuFragment fragment = new MainSkuFragment();
        fragment.setSkuModel(skuModel);
        fragment.setSkuOutsideNotifyListener(this);
        skuFragment = fragment;
    }

    /** The SKU panel's buy and add to cart go on as the page's trade events, with the choice made; a hot item's buy as its seckill. */
    @Override
    public void notify(int actionId, Object param) {
        if (activity == null || skuModel == null) {
            return;
        }
        if (actionId == BUY || actionId == ADDCAR || actionId == CONFIRM) {
            if (skuFragment != null) {
                skuFragment.hideAsDialog(activity.getSupportFragmentManager());
            }
        }
        if (actionId == BUY) {
            BaseTradeParams tradeParams = new BaseTradeParams(skuModel.getTradeVO(), skuModel.getBuyParams());
            if (nodeBundle.isHotRemindOrWarm()) {
                return; // a hot item's warm-up only saves the choice
            } else if (nodeBundle.isSeckill()) {
                EventCenterCluster.post(activity, new StartHotSecKillEvent(tradeParams));
            } else {
                EventCenterCluster.post(activity, new BuyNowEvent(new TradeParams(tradeParams, skuModel.isJhsJoin())));
            }
        } else if (actionId == ADDCAR) {
            BaseTradeParams tradeParams = new BaseTradeParams(skuModel.getTradeVO(), skuModel.getCartParams());
            EventCenterCluster.post(activity, new AddCartEvent(new TradeParams(tradeParams, skuModel.isJhsJoin())));
        }
    }

    /** The page area below the action bar. */
    public int getContainerId() {
        return R.id.pagecontent;
    }

    public NodeBundleWrapper getNodeBundle() {
        return nodeBundle;
    }

    public void onResume() {
        if (bottomBarHolder != null) {
            bottomBarHolder.onResume();
        }
    }

    public void onPause() {
        if (bottomBarHolder != null) {
            bottomBarHolder.onPause();
        }
    }

    public void onStop() {
    }

    public void onDestroy() {
        if (requestClient != null) {
            requestClient.cancel();
            requestClient = null;
        }
        if (mainAdapter != null) {
            mainAdapter.setModels(null);
        }
        if (bottomBarHolder != null) {
            bottomBarHolder.onDestroy();
            bottomBarHolder = null;
        }
        skuFragment = null;
        nativeDescFragment = null;
        h5DescFragment = null;
        activity = null;
    }

    /** The controller takes no key itself; the activity handles it. */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }
}
