/*
 * Shows the shopping cart as a scrolling list and runs the actions taken on it. Query, delete,
 * favourite, quantity and SKU requests go through CartManager's provider with a callback. Each
 * callback parses the JSON reply into the shared ComponentConfigManager singleton, then setData
 * turns that model into header, body and footer view lists and updateUI shows the list, an empty
 * page or an error page. Paging is self-driven: after each reply, doQueryNotFullOfScreen or the
 * preload setting may request another page until the screen is full, the last page arrives or a
 * page threshold adds a tap-to-load footer. Checkout either sends the chosen cart ids to the
 * provider directly or first groups the checked rows by the host's exclusion rules in a dialog.
 */
package com.taobao.android.trade.cart;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.trade.cart.adpater.CartListAdapter;
import com.taobao.android.trade.cart.ui.GroupChargeType;
import com.taobao.android.trade.cart.ui.view.CartBottomView;
import com.taobao.android.trade.cart.ui.view.CartTabView;
import com.taobao.android.trade.cart.ui.view.CartTitleView;
import com.taobao.cart.kit.utils.CartPreferences;
import com.taobao.cun.bundle.account.cunmin.AccountService;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.tao.util.LimitDialog;
import com.taobao.tao.util.NetWorkUtils;
import com.taobao.trade.uikit.feature.features.PullToRefreshFeature;
import com.taobao.trade.uikit.feature.view.TListView;
import com.taobao.uikit.extend.feature.features.SmoothScrollFeature;
import com.taobao.wireless.trade.mcart.sdk.co.biz.CartQueryType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import unnamed.BundleComponent;
import unnamed.BundleItem;
import unnamed.CartBroadcastUtil;
import unnamed.CartChargeGroup;
import unnamed.CartDialog;
import unnamed.CartHelper;
import unnamed.CartLog;
import unnamed.CartManager;
import unnamed.CartMessageSender;
import unnamed.CartPerfMonitor;
import unnamed.CartPullRefreshListener;
import unnamed.CartRequestBuilder;
import unnamed.CartSection;
import unnamed.CartSettlementView;
import unnamed.R;
import unnamed.CartRuntime;
import unnamed.CartTabComponent;
import unnamed.CartViewBuilder;
import unnamed.CartViewHolderBase;
import unnamed.CleanInvalidCancelListener;
import unnamed.CleanInvalidConfirmListener;
import unnamed.Component3;
import unnamed.ComponentConfigManager;
import unnamed.ComponentGroups;
import unnamed.ComponentRegistrar;
import unnamed.ConfigData;
import unnamed.CountedLabel;
import unnamed.CouponItem;
import unnamed.DeleteCancelListener;
import unnamed.DeleteConfirmListener;
import unnamed.FooterComponent;
import unnamed.GiftItem;
import unnamed.GroupChargeAdapter;
import unnamed.GroupChargeComparator;
import unnamed.GroupChargeDialogHolder;
import unnamed.GroupChargeHelper;
import unnamed.HostCheckResult;
import unnamed.ItemComponent2;
import unnamed.LimitDialogRefreshListener;
import com.taobao.wireless.trade.mcart.sdk.utils.NotificationCenterProxy;
import unnamed.PopupDeleteClickListener;
import unnamed.QueryParam;
import unnamed.CartViewListener;
import unnamed.PromoItem;
import unnamed.RecommendComponent;
import unnamed.RecommendGoods;
import unnamed.RecommendItem;
import unnamed.RecommendResult;
import unnamed.RequestHandler;
import unnamed.ShopComponent;
import unnamed.ShopComponent2;
import unnamed.ShopItem;
import unnamed.SimpleCartComponent;
import unnamed.StatusItem;
import unnamed.StringUtils2;
import unnamed.SyntheticCartComponent;
import unnamed.VillageManagerBundle;
import unnamed.VillageManagerCommand;
import unnamed.VillagerSelectReceiver;
import unnamed.VoucherItem;
import unnamed.EventHandler2;

/**
 * Cart page. Queries the cart page by page into the shared ComponentConfigManager (parsed by CartParser) and draws it.
 * Also handles the edit, delete, favourite, quantity, SKU, charge and recommendation flows. Row
 * and view actions arrive as messages through mHandler on the main thread.
 */
public class CartFragment extends BaseFragment
implements Handler.Callback,
View.OnClickListener,
AdapterView.OnItemClickListener,
AdapterView.OnItemLongClickListener,
GroupChargeAdapter.SelectionCallback
{
 public static final String TAG = CartFragment.class.getSimpleName();

 private View mRootView;

 /**
  * Message code that delayToShowList posts after 500 ms so that several page replies lead to one
  * refresh. delayToShowList posts the literal 1, so this constant must keep that value.
  */
 private static final int DELAY_TO_SHOW_LIST = 1;

 /**
  * Tab queried when mTabView is null; onPause overwrites it with the tab the user was on, so the
  * next query starts from that tab.
  */
 public CartQueryType mDefaultTabType = CartQueryType.QUERYTYPE_ALL;

 /**
  * Set in onViewCreated from the "cartfrom" argument being "detail"; mItemIdOfDetail then holds
  * that argument bundle's "itemId".
  */
 private boolean mIsFromDetail = false;

 private String mItemIdOfDetail;

 private CartDialog mMergeChargeDialog;

 /**
  * Created lazily by deleteData and reused; its message and both listeners are replaced on every
  * delete so they carry the current count and row.
  */
 public CartDialog mTipDialog;

 /**
  * Created lazily by cleanInvalidGoods and reused; listeners are set again each time it is shown.
  */
 public CartDialog mCleanTipDialog;

 /**
  * Created once by newLimitDialog and shown when a limited query comes back with no rows to show;
  * every other query outcome dismisses it.
  */
 private LimitDialog mLimitDialog;

 private Button mEditBtn;

 private LinearLayout mCartDelelteLayout;

 private LinearLayout mCartFavLayout;

 public Activity mActivity;

 /**
  * Filled by charge() from the manager's visible items; message 108 hands this same list to
  * doCharge.
  */
 public List<ItemComponent2> mToChargeList;

 /**
  * Helper that owns the paging counters (currentPage, threshold, page number), the network type
  * and the collection of checked or chargeable items used by every request.
  */
 private GroupChargeHelper mCartUIBusiness;

 protected GroupChargeDialogHolder mCartGroupcharge;

 /**
  * Built in the same updateUI call that wires the edit button, so it exists before onClickEditBtn
  * can run.
  */
 private CartSettlementView mClosingCostView;

 private CartViewBuilder mCartViewBuilder;

 private List<Component3> mFooterData;

 /** 头部标签所对应组件 */
 private CartTabComponent mHeadData;

 /** 具体条目所对应组件 */
 private List<Component3> mBodyData;

 /** 具体条目所对应组件的 Adapter */
 private CartListAdapter mCartListAdapter;

 //输入参数
 private QueryParam mParam;

 private TListView mCartListView;

 /**
  * Created on the first query reply by initPullToRefreshFeature; code that may run earlier checks
  * it for null.
  */
 public PullToRefreshFeature mPullToRefresh;

 /** Controller */
 public CartMessageSender mHandler;

 //监听购物车查询接口的返回
 private SuccessObserver mObserverSuccess;
 private ErrorObserver mObserverError;

 private NotificationCenterProxy mNotificationCenterProxy;

 /** 购物车消息传递的中转站 */
 public CartViewListener mEvent;

 private TextView mTv_CartTitle;

 private CartBottomView mBottomView;

 protected CartTitleView mTitleView;

 public CartTabView mTabView;

 /**
  * Edit mode flag read by the adapter, bottom bar and settlement view. Cleared when a successful
  * load shows the cart or the current tab empty.
  */
 public boolean mIsEditStatus = false;

 /**
  * Scroll position saved by setListViewStatus; -1 means nothing saved yet, and restore code skips
  * setSelectionFromTop until both this and mFirstItemTop are set.
  */
 int mFirstItemPosition = -1;

 private int mFirstItemTop = -1;

 /**
  * When true, queryData forces the next query as if a refresh had been asked for; queryData clears
  * it after every non-preload query.
  */
 private boolean mIsModified = false;

 /**
  * Makes the next request(702) send a clear-invalid-items request instead of a normal delete;
  * request clears it after sending.
  */
 public boolean mIsCleanInvalidGoods = false;

 /**
  * True from onViewCreated until the first UI commit; while true, query replies reset the manager
  * before parsing and updateUI commits the first-run or repeat-run performance record.
  */
 private boolean mIsFristEnter = true;

 /**
  * Set when a checkout bundle is handed to the provider; onResume then forces a fresh query and
  * onPause leaves the checked rows alone.
  */
 private boolean mDidCharge = false;

 private long mStartTime;

 private long mEndTime;

 /**
  * Whether this is the first launch according to CartPreferences; picks commitFirstRun over
  * commitNotFirstRun and is cleared once committed.
  */
 private boolean mIsFirstRun = false;

 /** 是否预加载*/
 private boolean mPreLoad = false;

 /** 是否为首次查询 */
 public boolean mDoFirstQuery = false;

 private boolean mIsBackFromCache = false;

 /** 表示是否是第一次Success返回的 */
 private boolean mIsFirstCallonSuccess = true;

 /** 预加载是否成功 */
 public boolean mPreLoadSuccess = false;

 /** 是否为强制查询 */
 private boolean mIsForceQuery = false;

 /**
  * Starts true and is only set true in the shown code; onSuccess clears mFillLoad only when this
  * is false.
  */
 private boolean mHasBeenFilled = true;

 /**
  * While true, the edit button is ignored by onClick.
  */
 private boolean mFillLoad = false;

 /** 标志在获取到数据后，添加一个尾部组件 */
 private boolean mAddComponentAtEndOfBody = false;

 /**
  * Set by the "cartRefreshData" broadcast after the scroll position is saved; the next full
  * updateUI restores that position, and doQueryError clears the flag.
  */
 boolean mIsAddCartFromExternal = false;

 /**
  * Together with mUpdateUISuccessLastTime, lets onResume retry a normal query when the last UI
  * update came from a failed load.
  */
 private boolean mHasUpdateUI = false;

 private boolean mUpdateUISuccessLastTime = false;

 /**
  * True when the current query was forced; read by updateUI and reset at the end of each full
  * update.
  */
 private boolean mDoingForceQueryForMonitor = false;

 /**
  * Chooses forceQueryEnd over normalQueryEnd in queryTimeCostStat; cleared when that statistic is
  * recorded.
  */
 private boolean mIsDoingForceQuery;

 /** 当前编辑数量的商品 */
 private ItemComponent2 mCurrentItemComponent;

 /** 当前编辑 SKU 的商品 */
 private SyntheticCartComponent mCurrentSkuComponent;

 /** 购物车是否出现推荐项*/
 private boolean mRecommendOpen = false;
 /** 最后一次推荐结果对应的组件 */
 private RecommendComponent mLastQueryRecommendComponent = null;
 /** 当前购物车中的推荐组件 */
 private RecommendComponent mCurrentRecommendComponent = null;
 /** 标志是否是推荐到商详页面 */
 private boolean mIsRecommendSku = false;
 /** 当前处于操作代码中的推荐商品 */
 private RecommendItem mRecommendGoodsInfo = null;
 /** 购物车推荐 rules 数据结构 */
 private CountedLabel mFindEntrenceRules = null;
 /** 用户点击展开收起的 组件 */
 private ShopComponent mCurrentShopComponent = null;

 /**
  * Row chosen for a single delete. While non-null, request(702) deletes this row's group instead
  * of the checked rows; every delete callback clears it.
  */
 public ItemComponent2 mToDeleteItemComponent = null;

 /**
  * Set by quantity, SKU, delete and long-press actions; onDestroy then broadcasts a cart change.
  */
 private boolean mSendMsgToUpdateOtherCart = false;

 /**
  * Dispatches view and callback messages by msg.what, with msg.obj carrying the row, shop or flag
  * the action needs. Every branch returns false.
  */
 @Override
 public boolean handleMessage(Message msg)
 {
  switch (msg.what)
  {
   case DELAY_TO_SHOW_LIST:
    // Drops any other pending copy so a burst of delayed posts ends in one refresh.
    mHandler.removeMessages(DELAY_TO_SHOW_LIST);
    //脏数据刷新界面
    setData();
    //设置界面显隐
    updateUI(true);
    break;
   case 609:
    gotoDetail(msg.obj);
    break;
   case 610:
    gotoShop(msg.obj);
    break;
   /** 编辑宝贝SKU*/
   case 612:
    // Kept so refreshSku can later write the chosen SKU into this row and request(706) can send
    // it.
    mCurrentSkuComponent = (SyntheticCartComponent) msg.obj;
    if (mCurrentSkuComponent != null) {
     Bundle skuBundle = new Bundle();
     skuBundle.putString("from","cart");
     skuBundle.putString("item_id",mCurrentSkuComponent.getGoodsInfo().getItemId());
     skuBundle.putString("sku_id",mCurrentSkuComponent.getGoodsInfo().getSkuId());
     skuBundle.putString("area_id",mCurrentSkuComponent.getGoodsInfo().getAreaId());
     CartManager.getProvider().onCartDestroy(mActivity,skuBundle);
    }

    //点击了sku，需要发广播给其它地方刷新
    mSendMsgToUpdateOtherCart = true;
    break;
   case 613:
    // The seller id is turned into a string by concatenation with an empty string before going
    // into the bundle.
    ShopComponent shopComponent = (ShopComponent) msg.obj;
    if(shopComponent != null){
     Bundle shopBundle = new Bundle();
     shopBundle.putString("sid",CartManager.getProvider().getPageName());
     shopBundle.putString("sellerId","" + shopComponent.getShop().getSellerId());
     shopBundle.putString("sellerName",StringUtils2.nullToEmpty(shopComponent.getShop().getShopTitle()));
     CartManager.getProvider().onCartSave(mActivity,shopBundle);
    }
    break;
   case 611:
    // Kept in the field because request(704) reads the row from there and ItemCountCallback rolls
    // it back on failure.
    mCurrentItemComponent = (ItemComponent2) msg.obj;
    editCountData(mCurrentItemComponent);

    //点击了数量编辑，需要发广播给其它地方刷新
    mSendMsgToUpdateOtherCart = true;
    break;
   case 614:
    // msg.obj must be a Boolean force flag; unboxing a null obj would throw.
    if (mTabView != null)
    {
     queryDataWithProgress(mTabView.getQueryType(), (Boolean) msg.obj);
    } else
    {
     queryDataWithProgress(mDefaultTabType, (Boolean) msg.obj);
    }
    break;
   case 615:
    SyntheticCartComponent aladdinComponent = (SyntheticCartComponent) msg.obj;
    // The helper builds the URL from the view builder and this row; the provider's onCartStop
    // receives it as "h5_url".
    String urlString = mCartUIBusiness.buildInvalidItemsUrl(mCartViewBuilder,aladdinComponent);
    Bundle bundle = new Bundle();
    bundle.putString("h5_url",urlString);
    CartManager.getProvider().onCartStop(mActivity,bundle);
    break;
   case 616:
    ShopComponent editShop = (ShopComponent) msg.obj;
    switchItemEdit(editShop);
    break;
   case 608:
    charge();
    break;
   case 108:
    // Uses the list stored by the last charge() call, so charge must have run first.
    doCharge(mToChargeList);
    break;
   case 331:
    // Set before leaving for the SKU panel so the later result is known to come from a
    // recommendation.
    mIsRecommendSku = true;
    gotoSkuFromRecommend(msg.obj);
    break;
   case 332:
    gotoDetailFromRecommend(msg.obj);
    break;
   case 333:
    Bundle findBundle = new Bundle();
    findBundle.putString("h5_from","buycart");
    // The URL is the rule label followed by the page spm and "&itemNum=" plus the rule count;
    // nothing opens when there is no label.
    if (mFindEntrenceRules != null && mFindEntrenceRules.getLabel() != null)
    {
     findBundle.putString("h5_url",mFindEntrenceRules.getLabel() +
             CartManager.getProvider().getPageSpm() +
             "&itemNum=" + mFindEntrenceRules.getCount());
     CartManager.getProvider().onCartStop(mActivity,findBundle);
    }
    break;
   case 617:
    deleteItem((ItemComponent2) msg.obj);
    //点击了删除，需要发广播给其它地方刷新
    mSendMsgToUpdateOtherCart = true;
    break;
   case 901:
    if (mPullToRefresh != null)
    {
     // msg.obj must be a Boolean; its negation is passed to the pull feature.
     mPullToRefresh.d(!(Boolean) msg.obj);
    }
    break;
   default:
    break;
  }
  return false;
 }

 /**
  * Records the row first so request(702) can rebuild the same delete list after the user confirms.
  */
 private void deleteItem(ItemComponent2 itemComponent)
 {
  mToDeleteItemComponent = itemComponent;
  deleteData(getItemDeleteList(itemComponent));
 }

 /**
  * A row inside a combo bundle is deleted with every item that shares its bundle id, looked up in
  * the manager; any other row, including one in a non-combo bundle, is deleted alone. Example: a
  * combo with three items gives a list of three, a plain row gives a list of one.
  */
 private List<ItemComponent2> getItemDeleteList(ItemComponent2 itemComponent){
  List<ItemComponent2> deleteList = new ArrayList<>();
  Component3 parentComponent = itemComponent.getParent();
  if(parentComponent != null && parentComponent instanceof BundleComponent ){
   BundleComponent bundleComponent = (BundleComponent)parentComponent;
   if(bundleComponent.isCombo()){
    deleteList = ComponentConfigManager.getInstance().findItems(bundleComponent.getBundleId());
   }else{
    deleteList.add(itemComponent);
   }
  }else{
   deleteList.add(itemComponent);
  }
  return deleteList;
 }

 /**
  * Callback for every cart query, whether the first query, a forced refresh, a next page or a
  * preload; it decides whether to chain another page and when to redraw.
  */
 public class QueryCallback extends RequestHandler
 {

  public QueryCallback(BaseFragment fragment)
  {
   super(fragment);
  }

  /**
   * Handles a reply carrying option flags instead of normal data. With firstQuery, timeOut or
   * systemBusy set, it only rebuilds view data. With just oneTime set, it toasts the text when
   * rows exist, otherwise shows the limit dialog and sets showNoData. Example: oneTime true and an
   * empty body gives the dialog, so doQueryError will not draw the error page as well.
   */
  @Override
  public void onSuccessWithOptions(String result, boolean firstQuery, boolean oneTime, boolean timeOut, boolean systemBusy)
  {
   boolean showNoData = false;

   if(mLimitDialog != null){
    mLimitDialog.dismiss();
   }

   // Any other flag combination only toasts the text over the data already shown.
   if (firstQuery || oneTime || timeOut || systemBusy)
   {
    setData();

    if (!firstQuery && !timeOut && !systemBusy)
    {
     if (mHeadData != null && mBodyData != null && mBodyData.size() >= 1)
     {
      if (result != null && result.length() > 0)
      {
       Toast.makeText(mActivity, result, Toast.LENGTH_SHORT).show();
      }
     } else
     {
      newLimitDialog();
      if(mLimitDialog != null){
       mLimitDialog.show();
       showNoData = true;
      }
     }
    }
   } else{
    if (result != null && result.length() > 0)
    {
     Toast.makeText(mActivity, result, Toast.LENGTH_SHORT).show();
    }
   }
   doQueryError(showNoData);
  }

  /**
   * Same decision as onSuccessWithOptions for the error reply, except the limit dialog is
   * dismissed on every branch that does not show it.
   */
  @Override
  public void onErrorWithOptions(String error, boolean firstQuery, boolean oneTime, boolean timeOut, boolean systemBusy)
  {
   boolean showNoData = false;

   if (firstQuery || oneTime || timeOut || systemBusy)
   {
    setData();
    if (!firstQuery && !timeOut && !systemBusy)
    {
     if (mHeadData != null && mBodyData != null && mBodyData.size() >= 1)
     {
      if (mLimitDialog != null){
       mLimitDialog.dismiss();
      }
      if (error != null && error.length() > 0)
      {
       Toast.makeText(mActivity, error, Toast.LENGTH_SHORT).show();
      }
     } else
     {
      newLimitDialog();
      if(mLimitDialog != null){
       mLimitDialog.show();
       showNoData = true;
      }
     }
    }
    else{
     if (mLimitDialog != null){
      mLimitDialog.dismiss();
     }
    }
   } else
   {
    if(mLimitDialog != null){
     mLimitDialog.dismiss();
    }
    if (error != null && error.length() > 0)
    {
     Toast.makeText(mActivity, error, Toast.LENGTH_SHORT).show();
    }
   }
   doQueryError(showNoData);
  }

  /**
   * Order matters: reset if needed, parse, read recommendation rules, settle preload and paging,
   * then rebuild view data and show it.
   */
  @Override
  public void onSuccess(String result)
  {
   // A forced or first-entry reply is parsed into an emptied manager; any other reply, such as a
   // later page, is parsed into the manager as it stands.
   if(mIsForceQuery || mIsFristEnter){
    ComponentConfigManager.getInstance().reset();
    mIsForceQuery = false;
   }

   JSONObject object = JSONObject.parseObject(result);
   ComponentConfigManager.getInstance().getParser().parse(object);

   if(mLimitDialog != null){
    mLimitDialog.dismiss();
   }

   // The pull feature is created here on the first reply, before k() below uses it.
   initPullToRefreshFeature();

   CartLog.info("cart2","queryback - onSuccessExt.");

   outputTimeCost("query back! onSuccessExt().");
   //有无推荐由 rules 决定
   mFindEntrenceRules = ComponentConfigManager.getInstance().getFindRecommendRule();
   if (mFindEntrenceRules == null)
   {
    mRecommendOpen = false;
   } else
   {
    mRecommendOpen = true;
   }
   setRecommendOpen(mRecommendOpen);
   setAladdinGuide();

   mPullToRefresh.k();

   // A preload reply only refreshes data and the view; it does not chain further pages itself.
   if(getPreLoad()){
    // 如果是预加载，则不需要做页面状态变更，只需要把数据刷进去即可
    queryTimeCostStat();
    setPreLoad(false);
    mPreLoadSuccess = true;
    CartLog.info("cart2","done PreLoad, onSuccessExt.");

    setData();
    updateUI(true);
   }else{
    CartLog.info("cart2","not PreLoad, onSuccessExt.");

    // First successful reply: with preload on and more pages left, request one more page as a
    // preload; otherwise keep loading until the screen is full.
    if(mIsFirstCallonSuccess){
     queryTimeCostStat();

     // 性能数据统计————点击Tab到默认 Tab 数据填充完毕
     CartPerfMonitor.firstQueryEnd();

     CartLog.info("cart2","is first query, onSuccessExt.");

     mIsFirstCallonSuccess = false;

     if(ComponentConfigManager.getInstance().isPreLoadOpen()){
      if(!ComponentConfigManager.getInstance().isEndPage()){
       setPreLoad(true);
       doLoadNextPage();
      }
     }else{
      doQueryNotFullOfScreen();
     }

     // 预加载数据刷 model 和 view model
     setData();

     delayToShowList();
    }else{
     CartLog.info("cart2","isn't first query, onSuccessExt.");

     // Later replies chain a preload only while on page 1; on other pages only the fill-the-screen
     // rule applies.
     if(mCartUIBusiness.getPageNo() == 1){
      if(ComponentConfigManager.getInstance().isPreLoadOpen()){
       if(!ComponentConfigManager.getInstance().isEndPage()){
        setPreLoad(true);
        doLoadNextPage();
       }
      }else{
       doQueryNotFullOfScreen();
      }
     }else{
      doQueryNotFullOfScreen();
     }

     // 预加载数据刷 model 和 view model
     setData();

     delayToShowList();
    }
   }

   if (!mHasBeenFilled)
   {
    // 已经填充了一次数据
    mHasBeenFilled = true;
    //恢复状态
    setFillLoad(false);
   }

   // The end-of-list state of the pull feature is set only on the All tab, with d(true) when the
   // manager reports the last page.
   if (mTabView != null &&
           mTabView.getQueryType() == CartQueryType.QUERYTYPE_ALL)
   {
    if (ComponentConfigManager.getInstance().isEndPage())
    {
     //当前为最后一页
     mPullToRefresh.d(true);
    } else
    {
     mPullToRefresh.d(false);
    }
   }
  }
 }

 /**
  * True when the view builder holds enough rows for the helper to count the screen as full.
  */
 private boolean isFullOfScreen()
 {
  return mCartUIBusiness.hasEnoughItems(mCartViewBuilder);
 }

 /**
  * Chains another page until the screen fills, but only up to the helper's threshold. Example with
  * threshold 2 and a screen that never fills: the first two replies each request a page and raise
  * currentPage to 1 and then 2; the third reply sets mAddComponentAtEndOfBody and resets the
  * counter, so setData appends a footer row that loads more when tapped. A full screen also resets
  * the counter.
  */
 private void doQueryNotFullOfScreen()
 {
  if(!isFullOfScreen()){
   if(!ComponentConfigManager.getInstance().isEndPage()){
    if(mCartUIBusiness.currentPage < mCartUIBusiness.threshold){
     setPreLoad(true);
     doLoadNextPage();
     mCartUIBusiness.currentPage += 1;
    }else{
     mAddComponentAtEndOfBody = true;
     mCartUIBusiness.currentPage = 0;
    }
   }
  }else{
   mCartUIBusiness.currentPage = 0;
  }
 }

 /**
  * Built once and reused; its refresh listener lets the user retry from the dialog.
  */
 private void newLimitDialog()
 {
  if(mLimitDialog == null){
   mLimitDialog = new LimitDialog(mActivity);
   mLimitDialog.setDialogType(2);
   mLimitDialog.setOnRefreshListener(new LimitDialogRefreshListener(this));
  }
 }

 /**
  * Shared tail of both option callbacks: resets flags, records timing, then decides whether to
  * keep paging and which page to show. showNoData is true when the limit dialog is already up.
  */
 private void doQueryError(boolean showNoData){
  if(mIsForceQuery){
   mIsForceQuery = false;
  }
  mIsAddCartFromExternal  = false;

  initPullToRefreshFeature();

  queryTimeCostStat();

  CartLog.info("cart2","queryback - onError.");

  outputTimeCost("query back! onError().");

  mPullToRefresh.k();


  // A failed or limited preload keeps filling the screen if more pages exist. If the screen is
  // already full, it adds the load-more footer and redraws as a failed load.
  if(getPreLoad()){
   setPreLoad(false);
   mPreLoadSuccess = false;
   CartLog.info("cart2","error! PreLoad, onError.");
   // 预加载
   if(!isFullOfScreen()){
    if(!ComponentConfigManager.getInstance().isEndPage()){
     doQueryNotFullOfScreen();
    }
   }else{
    if(!ComponentConfigManager.getInstance().isEndPage()){
     mAddComponentAtEndOfBody = true;
     setData();
     updateUI(false);
    }
   }
  }else{
   // 不是预加载
   if(mDoFirstQuery){
    mDoFirstQuery = false;
    CartPerfMonitor.firstQueryEnd();
   }

   // Same paging rule outside preload, but the footer is only flagged here and setData below
   // consumes it.
   if(!isFullOfScreen()){
    if(!ComponentConfigManager.getInstance().isEndPage()){
     doQueryNotFullOfScreen();
    }
   }else{
    if(!ComponentConfigManager.getInstance().isEndPage()){
     mAddComponentAtEndOfBody = true;
    }
   }

   setData();

   ComponentGroups resultData = ComponentConfigManager.getInstance().getCartResult();
   List<Component3> data = resultData != null ? resultData.getSecondaryComponents() : null;

   boolean hasItems = !(data == null || data.size() <= 0);

   // The error page is drawn only when no rows exist and the limit dialog is not covering it.
   if (!showNoData && !hasItems){
    updateUI(false);
   }
  }
 }

 /**
  * Registered with the village manager bundle in goToVillageManager and removed in onDestroy.
  */
 public EventHandler2<VillageManagerCommand> villageReceiver = new VillagerSelectReceiver(this);

 /**
  * Registers the receiver and then opens the village manager page using mActivity.
  */
 public void goToVillageManager(Context context){
  VillageManagerBundle.getInstance().addListener(VillageManagerCommand.class, villageReceiver);
  VillageManagerBundle.getInstance().openPage(mActivity,"redirectTo__onActivityResult?checkList=login&callback=villagemanager?from=buy_cart");
 }

 /**
  * Checkout for agent accounts, run only when a villager was chosen. Cart item ids and cart ids
  * are joined with commas; example: items with cart ids 11 and 12 give "11,12". When the host
  * check is not allowed, a native checkout bundle is built. Otherwise the ids and each item's cart
  * param go in an H5 post, for example "cartId=11,12&cart_param={"items":[p1,p2]}". No URL means
  * nothing is launched.
  */
 public final void doCharge4Agent(List<ItemComponent2> toChargelist, VillageManagerCommand villager)
 {
  String cartItemIds = "";
  String cartids = "";
  for (ItemComponent2 component : toChargelist)
  {
   cartItemIds += component.getCartItemId() + ",";
   cartids += component.getCartId() + ",";
  }
  // Removes the trailing comma, so the list must hold at least one item.
  cartItemIds = cartItemIds.substring(0, cartItemIds.length() - 1);
  cartids = cartids.substring(0, cartids.length() - 1);

  HostCheckResult chargeInfo = ComponentConfigManager.getInstance().checkOrderByH5();
  if (chargeInfo != null)
  {
   Bundle bundle = new Bundle();
   if (villager.hasVillager())
   {
    //把村民信息传到结算页面
    bundle.putString("villagerId", villager.getVillagerId());
    bundle.putString("villagerName", villager.getVillagerName());
    bundle.putString("villagerPhone", villager.getVillagerPhone());

    if (!chargeInfo.isAllowed()){
     bundle.putString("from", "cart");
     if (ComponentConfigManager.getInstance().isSettlementAlone()){
      bundle.putString("buyParam", cartItemIds);
      bundle.putString("is_settlement_alone", "true");
     }
     else{
      bundle.putString("cartIds", cartids);
     }
     mDidCharge = true;
     bundle.putBoolean("is_h5", false);
    }else {
     String url = chargeInfo.getUrl();
     if (url != null && url.length() > 0){
      bundle.putBoolean("is_post_url", true);
      String ids = "cartId=" + cartids;
      String cart_items = "{\"items\":[";
      for (ItemComponent2 component : toChargelist)
      {
       cart_items += component.getCartParam() + ",";
      }
      cart_items = cart_items.substring(0, cart_items.length() - 1);
      cart_items += "]}";
      String postData = ids + "&cart_param=" + cart_items;
      bundle.putString("post_data", postData);
      mDidCharge = true;
      bundle.putBoolean("is_h5", true);
      bundle.putString("h5_url", url);
     }
     else{
      return;
     }
    }
    CartManager.getProvider().onCartPause(mActivity,bundle);
   }
  }
 }

 //点击清空失效宝贝
 private void cleanInvalidGoods()
 {
  // The dialog is reused across calls; the confirm and cancel listeners are set again each time it
  // is shown.
  if(mCleanTipDialog == null){
   mCleanTipDialog = new CartDialog(mActivity);
  }
  if (mCleanTipDialog != null) {
   mCleanTipDialog.setTitle("确认清空失效宝贝？");
   mCleanTipDialog.setMessage("确认清空失效宝贝？");

   mCleanTipDialog.setPositiveListener(new CleanInvalidConfirmListener(this));

   mCleanTipDialog.setNegativeListener(new CleanInvalidCancelListener(this));

   mCleanTipDialog.show();
  }
 }

 /**
  * Collects the checked rows from the current result and passes them to deleteData, which toasts
  * when none are checked; without any result nothing happens.
  */
 private void deleteCheckedData()
 {
  List<ItemComponent2> itemComponents = null;
  if (ComponentConfigManager.getInstance().getCartResult() != null)
  {
   List<Component3> dulList = ComponentConfigManager.getInstance().getCartResult().getSecondaryComponents();
   if (dulList != null && dulList.size() > 0)
   {
    itemComponents = mCartUIBusiness.collectCheckedItems(dulList);
   }
   deleteData(itemComponents);
  }
 }

 /**
  * Confirms a delete before sending it. An empty or null list only toasts. Otherwise the message
  * shows the count when more than one item is affected; example: three items use the plural string
  * formatted with 3. The confirm listener receives the count and the single-row target captured
  * now.
  */
 private void deleteData(List<ItemComponent2> itemComponents)
 {
  if (itemComponents == null || itemComponents.size() < 1)
  {
   Toast.makeText(mActivity, getString(R.string.cart_tip_choose_goods), Toast.LENGTH_SHORT).show();
   return;
  }
  int itemCount = itemComponents.size();
  ItemComponent2 finalDeleteComponent = mToDeleteItemComponent;

  if (itemCount == 0)
  {
   Toast.makeText(mActivity, getString(R.string.cart_tip_choose_goods), Toast.LENGTH_SHORT).show();
  } else
  {
   if (mTipDialog == null){
    mTipDialog = new CartDialog(mActivity);
    mTipDialog.setTitle(getResources().getString(R.string.cart_tip_title));
   }
   if (mTipDialog != null){
    if(itemCount > 1){
     mTipDialog.setMessage(
             String.format(getString(R.string.cart_delete_n_confirm),
                     itemCount));
    }else{
     mTipDialog.setMessage(
             getString(R.string.cart_delete_confirm));
    }

    mTipDialog.setPositiveListener(new DeleteConfirmListener(this, itemCount, finalDeleteComponent));

    mTipDialog.setNegativeListener(new DeleteCancelListener(this));

    mTipDialog.show();
   }
  }
 }

 /**
  * Startup order matters: the shared manager is reset before anything reads it, and init() must
  * run before doFirstQuery because queryData needs mParam, mCartUIBusiness and
  * mIsFirstQueryWithSameUser. initView runs after doFirstQuery, so mTabView is still null then and
  * the first query is sent directly.
  */
 @Override public void onViewCreated(View rootView, Bundle savedInstanceState){
  mRootView = rootView;
  ComponentConfigManager.getInstance().reset();
  super.onViewCreated(rootView,savedInstanceState);

  CartPerfMonitor.onViewCreatedStart();

  // 性能埋点 - 初始化框架
  CartPerfMonitor.frameworkInitStart();

  mIsFirstRun = isFirstEnter();
  if (mIsFirstRun)
  {
   CartPerfMonitor.markFirstRun();
  } else
  {
   CartPerfMonitor.markNotFirstRun();
  }

  mIsFristEnter = true;
  mStartTime = System.currentTimeMillis();
  // Offline: the performance record is committed at once and mIsFristEnter is cleared, so updateUI
  // does not commit it again.
  if (!NetWorkUtils.isNetworkAvailable(mActivity.getApplication()))
  {
   if (mIsFirstRun)
   {
    CartPerfMonitor.commitFirstRun();
    mIsFirstRun = false;
   } else
   {
    CartPerfMonitor.commitNotFirstRun(mIsBackFromCache);
   }

   // 性能分析－如果网络不通则直接结束
   CartPerfMonitor.endViewInit();
   mIsFristEnter = false;
  }

  // 性能埋点 - 初始化框架前的准备工作
  CartPerfMonitor.initStart();

  init();

  // 性能埋点 - 初始化框架
  CartPerfMonitor.initEnd();

  // 性能埋点 - 查询数据之前做的准备工作
  CartPerfMonitor.queryPrepareStart();

  doFirstQuery();

  // The preference saved by the previous session decides whether recommendations are requested
  // now, before any reply has set the flag.
  mRecommendOpen = getRecommendOpen();

  if(mRecommendOpen && CartRuntime.getSwitches()
          .isRecommendEnabled()){
   queryRecommend();
  }

  // 性能埋点 - 查询数据之前做准备工作完毕
  CartPerfMonitor.queryPrepareEnd();

  outputTimeCost("setContentView()");

  Bundle bundle = getArguments();
  // Only "cartfrom" equal to "detail" marks an entry from the detail page; any other value clears
  // the flag.
  if (bundle != null)
  {
   String from = bundle.getString("cartfrom");
   if (from != null && from.equals("detail"))
   {
    mIsFromDetail = true;
    mItemIdOfDetail = bundle.getString("itemId");
   } else
   {
    mIsFromDetail = false;
   }
  }

  // 性能埋点 - 视图初始化
  CartPerfMonitor.initViewStart();

  initView();

  // 性能埋点 - 视图初始化完成
  CartPerfMonitor.initViewEnd();

  // 性能埋点 - 添加监听器
  CartPerfMonitor.addListenerStart();

  initActionBarItem();

  // 性能埋点 - 添加监听器完毕
  CartPerfMonitor.addListenerEnd();

  outputTimeCost("initActionBarItem()");

  // 性能埋点 - 注册广播
  CartPerfMonitor.registerReceiverStart();
  //注册广播
  registerReceiver();

  ComponentRegistrar.registerAll();

  // 性能埋点 - 注册广播完毕
  CartPerfMonitor.registerReceiverEnd();

  // 性能埋点 - 加载完毕
  CartPerfMonitor.onViewCreatedEnd();

  outputTimeCost("tail in onCreat():");
 }
 /** 输出两次调用之间的耗时 */
 private void outputTimeCost(String info)
 {
  // Logs the time since the previous call and moves the baseline. Example: mStartTime 1000 and now
  // 1250 logs "250 ms." and the next call measures from 1250.
  mEndTime = System.currentTimeMillis();
  long costTime = mEndTime - mStartTime;
  CartLog.info("CartTimeCost: " + info + " : ", costTime + " ms.");
  mStartTime = mEndTime;
 }

 @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
  // mActivity and mEvent are set here because onViewCreated and every later handler use them.
  mActivity = getActivity();
  mEvent = CartManager.getDelegate();
  super.onCreateView(inflater,container,savedInstanceState);

  // 性能埋点 - 创建视图
  CartPerfMonitor.onCreateViewStart();

  View v = inflater.inflate(R.layout.cart3, null);

  // 性能埋点 - 创建视图完成
  CartPerfMonitor.onCreateViewEnd();

  return v;
 }

 /** 注册广播接收者 */
 private void registerReceiver()
 {
  // Listens on the local broadcast manager for "cartRefreshData" in the default category;
  // onDestroy unregisters it.
  IntentFilter endReceiverFilter = new IntentFilter();
  endReceiverFilter.addAction("cartRefreshData");
  endReceiverFilter.addCategory(Intent.CATEGORY_DEFAULT);
  LocalBroadcastManager.getInstance(mActivity)
          .registerReceiver(mReceiver, endReceiverFilter);
 }

 private BroadcastReceiver mReceiver = new BroadcastReceiver()
 {
  @Override public void onReceive(Context context, Intent intent)
  {
   String action = intent.getAction();
   // Only the scroll position is saved and the restore flag set; no query starts here, and the
   // next full updateUI scrolls back.
   if ("cartRefreshData".equals(action))
   {
    // 外部加购后记录列表位置，刷新后恢复
    mIsAddCartFromExternal = true;
    setListViewStatus();
   }
  }
 };

 private void initActionBarItem()
 {
 }

 /**
  * 首次进入时查询默认 Tab 的数据
  */
 private void doFirstQuery(){
  // With a tab view the tab is selected through setQueryType; without one, as during
  // onViewCreated, the default tab is queried directly as the first query.
  if(mTabView != null){
   mTabView.setQueryType(mDefaultTabType, true);
  }else{
   CartLog.info("cart2","doFirstQuery_try .queryData(DEFAULT_QUERY_TYPE,false)");
   outputTimeCost("before queryData()");

   // 性能埋点 - 点击Tab到默认 Tab 数据填充完毕
   CartPerfMonitor.firstQueryStart();

   mDoFirstQuery = true;
   queryData(mDefaultTabType, false);

  }
  outputTimeCost("in doFirstQuery()");
 }

 private void init()
 {
  // Each object is created only once, so calling init() again keeps the same observers and
  // handler. The first-query flag is reset on every call.
  if (mRecommendGetGoodsListener == null)
  {
   mRecommendGetGoodsListener = new RecommendGoodsListener(this);
  }

  if (mObserverSuccess == null)
  {
   mObserverSuccess = new SuccessObserver();
  }

  if (mObserverError == null)
  {
   mObserverError = new ErrorObserver();
  }

  if (mNotificationCenterProxy == null)
  {
   mNotificationCenterProxy = new NotificationCenterProxy();
   // Observers are registered only when the proxy is first created, so init can run again without
   // registering twice; onDestroy removes them.
   mNotificationCenterProxy.addObserver("cartchecksuccess", mObserverSuccess);
   mNotificationCenterProxy.addObserver("cartcheckerror", mObserverError);
  }

  if (mCartUIBusiness == null)
  {
   mCartUIBusiness = new GroupChargeHelper(mActivity.getApplication(),
           CartManager.getProvider());
  }

  if (mParam == null)
  {
   // 创建第一次查询
   mParam = new QueryParam();
   // 设置为全部查询
   mParam.setQueryAll(true);
   mParam.setNetType(mCartUIBusiness.getNetType(mActivity));
   // 设置为不强制刷新
   mParam.setForceRefresh(false);
  }

  if (mHandler == null)
  {
   mHandler = new CartMessageSender(Looper.getMainLooper(), this);
  }

  // Must be set before any queryData call, since queryData unboxes this Boolean.
  mIsFirstQueryWithSameUser = true;
  outputTimeCost("in init(), new");
 }

 private void initPullToRefreshFeature(){
  // Built once and attached to the list with four labels for the pull and loading states; pull
  // events go to CartPullRefreshListener.
  if(mPullToRefresh == null){
   mPullToRefresh = new PullToRefreshFeature(mActivity);
   mPullToRefresh.a(true);
   mPullToRefresh.b(true);
   mCartListView.addFeature(mPullToRefresh);
   mPullToRefresh.a(new String[]{"上拉查看下一页","松手加载下一页","正在加载中...","到底了"});
   mPullToRefresh.a(new CartPullRefreshListener(this));
  }
}

 private void initView()
 {

  // Each view is looked up or built only once, so calling initView again keeps the existing views
  // and listeners.
  if(mTitleView == null){
   mTitleView = (CartTitleView) mRootView
           .findViewById(R.id.ff);
  }

  if(mBottomView == null){
   mBottomView = (CartBottomView) mRootView.findViewById(R.id.cart_bottom_view);
  }

  if (mCartListView == null)
  {
   mCartListView = (TListView) mRootView.findViewById
           (R.id.cart_listview);
   mCartListView.addFeature(new SmoothScrollFeature());
   mCartListView.setOnItemClickListener(this);
   mCartListView.setOnItemLongClickListener(this);
  }

  if (mTabView == null)
  {
   // The tab strip is added as a list header, so it takes one of the low positions that the click
   // handlers skip.
   View tabView = LayoutInflater.from(mActivity)
           .inflate(R.layout.cart_tab, null);
   mTabView = new CartTabView(tabView,
           mHandler, mActivity, mDefaultTabType, false);
   mCartListView.addHeaderView(tabView);
  }

  if (mCartViewBuilder == null)
  {
   mCartViewBuilder = new CartViewBuilder();
  }

  if (mTv_CartTitle == null)
  {
   mTv_CartTitle = mTitleView.getCartTitle();
  }

  if (mEditBtn == null)
  {
   mEditBtn = mTitleView.getEditBtn();
  }
  outputTimeCost("initView():");
  CartPerfMonitor.endViewInit();
 }

 private void delayToShowList(){
  // While more pages exist and the screen is not full, showing the list waits 500 ms for more
  // pages. On that path mIsFristEnter is cleared here, so the later updateUI skips the first-entry
  // performance commit. Otherwise the list is shown at once.
  if(!ComponentConfigManager.getInstance().isEndPage() && !isFullOfScreen()){
   mHandler.removeMessages(1);
   mHandler.sendEmptyMessageDelayed(1,500);
   mIsFristEnter = false;
  }else{
   mHandler.removeMessages(1);
   setData();
   updateUI(true);
  }
 }

 /**
  * Rebuilds view data from the manager and redraws as a successful load; every request callback
  * uses this.
  */
 private void updateUI()
 {
  setData();
  updateUI(true);
 }
 /**
  * 处理返回回来的数据，做model对象到view对象的转换
  */
 public final void setData()
 {
  // Turns the manager's result into view data: primary components become the tab header, secondary
  // ones become body rows through the view builder, and tertiary ones become the footer. Without a
  // result, body and footer become null, and head keeps its last value.
  ComponentGroups resultData = ComponentConfigManager.getInstance().getCartResult();
  if (resultData != null)
  {
   CartTabComponent tabComponent = new CartTabComponent();
   tabComponent.setAll(resultData.getPrimaryComponents());
   mHeadData = tabComponent;

   List<Component3> modelBodyData = ComponentConfigManager.getInstance().getCartResult().getSecondaryComponents();
   // Recommendations and the banner are added only once the last page is loaded.
   boolean addRecommend =  ComponentConfigManager.getInstance().isEndPage();

   if(addRecommend && mRecommendOpen){
    copyRecommendGoodsInfo();

    if (mCurrentRecommendComponent != null && mCurrentRecommendComponent.getItems() != null && mCurrentRecommendComponent.getItems().size() > 0){
     mCartViewBuilder.addBanner(modelBodyData,mCurrentRecommendComponent);
    }
   }

   // The footer flag is consumed here, so one flag adds one footer row.
   if(mAddComponentAtEndOfBody){
    mAddComponentAtEndOfBody = false;
    mCartViewBuilder.addFooter(modelBodyData);
   }

   // The builder returns new row objects, so the old list is kept only to copy selection onto the
   // new one.
   List<Component3> oldData = mBodyData;
   // 具体条目所对应组件
   mBodyData = mCartViewBuilder.getBodyDatas(modelBodyData,
           addRecommend);
   copyEditStatus(oldData, mBodyData);

   //尾部组件
   mFooterData = resultData.getTertiaryComponents();
  } else
  {
   mBodyData = null;
   mFooterData = null;
  }

  // Reapplies the expanded shop remembered by switchItemEdit to the new rows.
  if(mCartViewBuilder != null){
   mCartViewBuilder.propagateShopState(mBodyData, mCurrentShopComponent);
  }
 }

 //获取数据后，返回的mBodyData是新对象，不会保留原有的编辑状态，所以要重新设置
 private void copyEditStatus(List<Component3> oldData,
  List<Component3> bodyData) {
  // Selection is copied by index, and only between rows of the same kind at the same index;
  // copying stops at the end of the shorter list. Example: old [shop selected, item], new [shop,
  // shop] copies the first selection and skips the second.
  if(oldData != null){
   for (int i = 0; i < bodyData.size(); i++) {
    if(i < oldData.size()){
     Component3 component = bodyData.get(i);
     if(component instanceof ShopComponent){
      Component3 oldComponent = oldData.get(i);
      if(oldComponent instanceof ShopComponent){
       ((ShopComponent)component).setSelected(((ShopComponent)oldComponent).isSelected());
      }
     }else if(component instanceof SyntheticCartComponent){
      Component3 oldComponent = oldData.get(i);
      if(oldComponent instanceof SyntheticCartComponent){
       ((SyntheticCartComponent)component).setSelected(((SyntheticCartComponent)oldComponent).getSelected());
      }
     }
    }else{
     break;
    }
   }
  }
 }

 private boolean isFirstEnter()
 {
  boolean firstEnter = false;
  // The preference is cleared on first read, so this returns true only once.
  if (CartPreferences.isFirstEnter(mActivity))
  {
   CartPreferences.setFirstEnter(mActivity, false);
   firstEnter = true;
  }
  return firstEnter;
 }

 /**
  * 刷新UI
  * @param loadSuccess
  */
 public final void updateUI(boolean loadSuccess)
 {
  // Without a header there is no cart data: the list, bottom bar and edit button are hidden, and
  // loadSuccess picks the empty page over the error page. With a header, tabs, rows, edit button,
  // bottom bar and settlement bar are refreshed and a saved scroll position may be restored.
  CartPerfMonitor.updateUIStart(mDoFirstQuery);

  mHasUpdateUI = true;

  mCartListView.setVisibility(View.VISIBLE);

  View emptyView = mRootView.findViewById(R
          .id.cart_no_data_layout);
  View errorView = mRootView.findViewById(R.id.cart_interface_error_layout);
  if (mHeadData == null)
  {
   mCartListView.setVisibility(View.GONE);
   setBottomViewVisibility(View.INVISIBLE);
   mEditBtn.setVisibility(View.GONE);
   mEditBtn.setOnClickListener(null);
   mTv_CartTitle.setText("购物车");
   //没有商品,显示NoDataLayout,并为按钮设置监听器
   if(loadSuccess){
    emptyView.setVisibility(View.VISIBLE);
    emptyView.findViewById(R.id.goto_homepage_btn)
            .setOnClickListener(this);

    errorView.setVisibility(View.GONE);
    mIsEditStatus = false;
   }else{
    //网络请求失败, 显示错误界面
    errorView.setVisibility(View.VISIBLE);
    errorView.findViewById(R.id.retry_btn)
            .setOnClickListener(this);
    emptyView.setVisibility(View.GONE);
   }

   mDoFirstQuery = false;
   if (mIsFristEnter)
   {
    mIsFristEnter = false;
    if (mIsFirstRun)
    {
     CartPerfMonitor.commitFirstRun();
     mIsFirstRun = false;
    } else
    {
     CartPerfMonitor.commitNotFirstRun(mIsBackFromCache);
    }
   }
  } else
  {
   //有商品,显示 ListView , SubTab
   mCartListView.setVisibility(View.VISIBLE);
   errorView.setVisibility(View.GONE);
   emptyView.setVisibility(View.GONE);

   if (mHeadData != null && mHeadData.getAllItem() != null)
   {
    // With the count switch on, a total of 5 gives the title "购物车(5)"; otherwise the title has no
    // count.
    int totalCount = mHeadData.getAllItem().getValue();
    if(CartRuntime.getSwitches().isShowTotalCount()){
     mTv_CartTitle.setText("购物车(" + totalCount + ")");
    }else{
     mTv_CartTitle.setText("购物车");
    }
   } else
   {
    mTv_CartTitle.setText("购物车");
   }

   mTabView.setData2(mHeadData);

   outputTimeCost("mTabView.setData()");

   // The adapter is created once; later calls only pass the edit mode and the new rows.
   if(mCartListAdapter == null)
   {
    mCartListAdapter = new CartListAdapter(mBodyData, mActivity, mIsEditStatus, mHandler);
    mCartListView.setAdapter(mCartListAdapter);
   }
   mCartListAdapter.setEditMode(mIsEditStatus);
   mCartListAdapter.setItems(mBodyData);

   outputTimeCost("mCartListAdapter.setData()");

   if (mBodyData != null && mBodyData.size() >= 1)
   {
    mTabView.hideSpecialUi();

    if (mIsEditStatus)
    {
     mEditBtn.setText("完成");
    } else
    {
     mEditBtn.setText("编辑全部");
    }
    mEditBtn.setVisibility(View.VISIBLE);
    mEditBtn.setOnClickListener(this);
    setBottomViewVisibility(View.VISIBLE);
   } else
   {
    // An empty tab shows the tab's own no-data or error layout instead of the page-level ones, and
    // hides editing and the bottom bar.
    setBottomViewVisibility(View.INVISIBLE);
    mRootView.findViewById(R.id
            .cart_no_data_layout).setVisibility(View.GONE);

    // 当前tab没有宝贝可以展示
    if (loadSuccess)
    {
     mTabView.showSpecialUi(CartTabView
             .TabSpecialUi.NO_DATA_LAYOUT);
     mIsEditStatus = false;
    } else
    {
     mTabView.showSpecialUi(CartTabView
             .TabSpecialUi.INTERFACE_ERROR_LAYOUT);
    }

    mEditBtn.setVisibility(View.GONE);
    mEditBtn.setOnClickListener(null);
    setBottomViewVisibility(View.GONE);
   }

   outputTimeCost("before updateBottomViewByEditStatus()");

   updateBottomViewByEditStatus();

   outputTimeCost("updateBottomViewByEditStatus()");

   if (mClosingCostView == null)
   {
    mClosingCostView = new CartSettlementView(mActivity, mHandler);
   }
   mClosingCostView.updateView(mFooterData, mIsEditStatus);

   outputTimeCost("mClosingCostView.updateView()");

   outputTimeCost("性能埋点");
   CartPerfMonitor.updateUIEnd(mDoFirstQuery);
   mDoFirstQuery = false;

   // The first-entry performance record is committed once, on the first full update.
   if (mIsFristEnter)
   {
    mIsFristEnter = false;
    if (mIsFirstRun)
    {
     CartPerfMonitor.commitFirstRun();
     mIsFirstRun = false;
    } else
    {
     CartPerfMonitor.commitNotFirstRun(mIsBackFromCache);
    }
   } else
   {
    if(mDoingForceQueryForMonitor && !loadSuccess && mHasUpdateUI &&
            !mUpdateUISuccessLastTime){
     mUpdateUISuccessLastTime = false;
    }

   }

   // Restores the scroll saved by the refresh broadcast only when both saved values are set, then
   // clears the flag.
   if(mIsAddCartFromExternal){
    if(mCartListView != null){
     if (mFirstItemPosition != -1 && mFirstItemTop != -1)
     {
      mCartListView.setSelectionFromTop
              (mFirstItemPosition, mFirstItemTop);
     }
    }
    mIsAddCartFromExternal = false;
   }

   mDoingForceQueryForMonitor = false;

   // Lets onResume retry a normal query when this update came from a failed load.
   if (loadSuccess){
    mUpdateUISuccessLastTime = true;
   }else{
    mUpdateUISuccessLastTime = false;
   }

  }
 }

 final void setListViewStatus()
 {
  if(mCartListView != null){
   // Saves the first visible position and its top offset; with no child views the previous offset
   // is kept.
   mFirstItemPosition = mCartListView
           .getFirstVisiblePosition();

   if (mCartListView.getChildAt(0) != null)
   {
    mFirstItemTop = mCartListView.getChildAt(0).getTop();
   }
  }

 }

 /**
  * Toggles the shop's edit state and remembers it as the expanded shop, or forgets it when
  * collapsing, so setData can reapply it after later refreshes. The scroll position is saved
  * before the adapter is rebound and restored after.
  */
 private void switchItemEdit(ShopComponent shopComponent)
 {
  if (shopComponent != null)
  {
   boolean isEditing = shopComponent.isSelected();
   if (!isEditing)
   {
    mCurrentShopComponent = shopComponent;
   } else
   {
    mCurrentShopComponent = null;
   }
   shopComponent.setSelected(!isEditing);
   if (mCartViewBuilder != null)
   {
    mCartViewBuilder.propagateShopState(mBodyData, shopComponent);
    setListViewStatus();
    mCartListAdapter.setItems(mBodyData);
    if (mFirstItemPosition != -1 && mFirstItemTop != -1)
    {
     mCartListView.setSelectionFromTop(mFirstItemPosition, mFirstItemTop);
    }
   }
  }
 }

 private void gotoDetail(Object obj)
 {
  SyntheticCartComponent skuItemComponent = (SyntheticCartComponent) obj;
  ItemComponent2 itemComponent = skuItemComponent.getGoodsInfo();
  Bundle bundle = new Bundle();
  bundle.putString("from", "buycart");
  // Nothing opens without shop info; the bundle is filled from the shop info, coupon and goods of
  // this row.
  if (skuItemComponent.getShopInfo() != null)
  {
   if (skuItemComponent.getShopInfo().getPic() != null)
   {
    bundle.putString("picurl", skuItemComponent.getShopInfo().getPic());
   } else
   {
    bundle.putString("picurl", skuItemComponent.getShopInfo().getPic());
   }
   bundle.putString("title", skuItemComponent.getShopInfo().getTitle());
   if (skuItemComponent.getCoupon() != null)
   {
    bundle.putString("price", skuItemComponent.getCoupon().getPriceTitle());
   } else
   {
    bundle.putString("price", "");
   }
   if (itemComponent != null)
   {
    bundle.putString("goods_id", itemComponent.getItemId());
   }
   bundle.putString("item_url", skuItemComponent.getShopInfo().getItemUrl());
   bundle.putString("ju_id", itemComponent.getJuId());
   bundle.putString("ju_lg", itemComponent.getGroupTag());
   bundle.putString("code", itemComponent.getCode());
   CartManager.getProvider().onCartCreate(mActivity, bundle);
  }
 }

 /**
  * Opens the shop when it has a positive seller id, or otherwise a non-empty shop URL; with
  * neither, nothing happens. Both branches pass the same fields.
  */
 private void gotoShop(Object obj)
 {
  ShopComponent2 shopInfo = (ShopComponent2) obj;
  if (shopInfo != null)
  {
   if (shopInfo.getSellerId() > 0L)
   {
    Bundle bundle = new Bundle();
    bundle.putString("sellerId", String.valueOf(shopInfo.getSellerId()));
    bundle.putString("shop_uid", String.valueOf(shopInfo.getShopId()));
    bundle.putString("shop_name", shopInfo.getShopTitle());
    bundle.putString("shop_url", shopInfo.getShopUrl());
    bundle.putString("ju_lg", shopInfo.getJuLg());
    CartManager.getProvider().onCartStart(mActivity, bundle);
   } else if (!TextUtils.isEmpty(shopInfo.getShopUrl()))
   {
    Bundle bundle = new Bundle();
    bundle.putString("sellerId", String.valueOf(shopInfo.getSellerId()));
    bundle.putString("shop_uid", String.valueOf(shopInfo.getShopId()));
    bundle.putString("shop_url", shopInfo.getShopUrl());
    bundle.putString("shop_name", shopInfo.getShopTitle());
    bundle.putString("ju_lg", shopInfo.getJuLg());
    CartManager.getProvider().onCartStart(mActivity, bundle);
   }
  }
 }

 private void queryDataWithProgress(CartQueryType selectedTabType, boolean isForceRefresh)
 {
  // The pull feature's h() runs before the query when the feature exists.
  if (mPullToRefresh != null)
  {
   mPullToRefresh.h();
  }
  queryData(selectedTabType, isForceRefresh);
 }

 /**
  * 按请求码发起查询、删除、收藏、改数量、改 SKU 请求
  */
 public final void request(int requestCode, Map<String, Object> params){

  // Request codes: 701 query, 702 delete, 703 favourite, 704 quantity, 706 SKU. Each builds a
  // request with the current tab's query type and sends it through the provider with its own
  // callback.
  CartQueryType selectedTabType = mDefaultTabType;
  if (mTabView != null){
   selectedTabType = mTabView.getQueryType();
  }

  outputTimeCost("before do queryCartswWithParam()");

  ComponentGroups modelResultObject = ComponentConfigManager.getInstance()
          .getCartResult();

  if (requestCode == 701){
   // For 701 the params must hold "isForceRefresh" as the string "true" or "false" and "type" as a
   // CartQueryType, as queryData puts them.
   if(params.get("isForceRefresh").equals("true")){
    mIsForceQuery = true;
    mParam.setForceRefresh(true);
   }else{
    mParam.setForceRefresh(false);
   }

   if (params.get("type").equals(CartQueryType
           .QUERYTYPE_ALL))
   {
    mParam.setQueryAll(true);
   } else
   {
    mParam.setQueryAll(false);
   }
   mParam.setNetType(mCartUIBusiness.getNetType(mActivity));

   StatusItem queryRequest = CartRequestBuilder
           .buildQueryRequest(selectedTabType, mParam);
   // Stamps the preload and first-query flags onto the request.
   addQueryParams(queryRequest);

   if (CartManager.getProvider() != null){
    CartManager.getProvider().loadItem(mActivity,
            queryRequest, new QueryCallback(this),mRootView);
    //设置为不强制刷新
    mParam.setForceRefresh(false);

    outputTimeCost("to call queryCartswWithParam()");
   }
  }else if(requestCode == 702){
   // 删除宝贝
   if (modelResultObject != null)
   {
    List<ItemComponent2> deleteList;
    // Clearing invalid items sends the helper's chargeable-items list with the clear flag and
    // returns before the normal delete path.
    if(mIsCleanInvalidGoods){
     ShopItem cleanInvalidRequest = CartRequestBuilder.buildDeleteRequest(CartQueryType.QUERYTYPE_ALL,
       mCartUIBusiness.collectChargeItems(mCartViewBuilder), true);
     CartManager.getProvider().loadItem(mActivity, cleanInvalidRequest, new CleanCartCallback
             (this),mRootView);
     mIsCleanInvalidGoods = false;
     return;
    }else if(mToDeleteItemComponent != null){
     deleteList = getItemDeleteList(mToDeleteItemComponent);
    }else{
     List<Component3> dulList = modelResultObject.getSecondaryComponents();
     deleteList = mCartUIBusiness.collectCheckedItems(dulList);
    }
    // The builders take Component3 lists, so the items are copied into one.
    List<Component3> deleteListInDul = new ArrayList<>();
    for(ItemComponent2 itemComponent:deleteList){
     deleteListInDul.add(itemComponent);
    }

    ShopItem deleteRequest = CartRequestBuilder.buildDeleteRequest
            (selectedTabType, deleteListInDul,false);
    CartManager.getProvider().loadItem(mActivity, deleteRequest,new
            CleanCartCallback(this),mRootView);
   }
  }else if(requestCode == 703){
   // 选择收藏
   if (modelResultObject != null)
   {
    List<Component3> dulList = modelResultObject.getSecondaryComponents();
    List<ItemComponent2> deleteList = mCartUIBusiness.collectCheckedItems(dulList);
    List<Component3> deleteListInDul = new ArrayList<>();
    for(ItemComponent2 itemComponent:deleteList){
     deleteListInDul.add(itemComponent);
    }
    PromoItem addFavoriteRequest = CartRequestBuilder.buildAddFavoriteRequest(selectedTabType,
            deleteListInDul);
    CartManager.getProvider().loadItem(mActivity, addFavoriteRequest,new
            FavoriteCallback(this),mRootView);
   }
  }else if(requestCode == 704){
   // Requires a row stored by message 611; nothing is sent without it or without a result.
   if (modelResultObject != null && mCurrentItemComponent != null)
   {
    List<Component3> editCountList = new ArrayList<>();
    editCountList.add(mCurrentItemComponent);
    CouponItem editCountRequest = CartRequestBuilder
            .buildUpdateQuantityRequest(selectedTabType, editCountList);
    CartManager.getProvider().loadItem(mActivity, editCountRequest, new ItemCountCallback(this),
            mRootView);
   }
  }else if(requestCode == 706){
   if (modelResultObject != null)
   {
    List<Component3> editSkuList = new ArrayList<>();
    // Relies on mCurrentSkuComponent stored by message 612; refreshSku checks it before asking for
    // this request.
    editSkuList.add(mCurrentSkuComponent.getGoodsInfo());
    BundleItem editSkuRequest = CartRequestBuilder
            .buildUpdateSkuRequest(selectedTabType, editSkuList);
    CartManager.getProvider().loadItem(mActivity, editSkuRequest, new SkuUpdateCallback(this),
            mRootView);
   }
  }
 }

 public final void queryData(CartQueryType selectedTabType, boolean isForceRefresh)
 {

  // Sends nothing while a preload is in flight, so a query asked for then is dropped. A forced
  // query, or one after mIsModified was set, empties the manager before sending. A forced query
  // also reloads recommendations when they are on.
  Map<String, Object> params = new HashMap<>();
  params.put("type", selectedTabType);

  if(isForceRefresh || mIsModified){
   mDoingForceQueryForMonitor = true;

  }else{
   mDoingForceQueryForMonitor = false;
  }

  if(!getPreLoad()){
   if (isForceRefresh || mIsModified)
   {
    params.put("isForceRefresh", "true");
    CartLog.info("cart2","query - force.");
    //发起请求前清除内存缓存
    ComponentConfigManager.getInstance().reset();
   } else
   {
    params.put("isForceRefresh", "false");
    CartLog.info("cart2","query - not force.");
   }

   mIsModified = false;

   if(mIsFirstQueryWithSameUser){
    request(701,params);
    mIsFirstQueryWithSameUser = false;
   }else{
    request(701,params);
   }

   outputTimeCost("queryData()");

   if (isForceRefresh)
   {
    // 性能埋点 - 点击刷新
    CartPerfMonitor.forceQueryStart(mDoFirstQuery);

    mIsDoingForceQuery = true;

    if(mRecommendOpen){
     queryRecommend();
    }
   }
   else {
    // 性能埋点 - 非强制刷新的加载
    CartPerfMonitor.normalQueryStart(mDoFirstQuery);
   }

  }
 }

 private void editCountData(ItemComponent2 itemComponent)
 {
  // Sends request 704 for the row already stored in mCurrentItemComponent; the argument is only
  // checked for null.
  if (itemComponent != null)
  {
   request(704, new HashMap<String, Object>());
  } else
  {
   CartLog.warn("editCountData", "mCurrentItemComponent == null");
  }
 }

 /** The row of message 612 takes the SKU chosen in the SKU panel, and the cart is told (706). */
 void refreshSku(String skuId)
 {
  // The SKU is written into the row and sent only when the new id is non-empty and differs.
  // Example: current "100", chosen "100" sends nothing; chosen "200" sets the row to "200" and
  // sends 706, which SkuUpdateCallback rolls back on failure.
  if (mCurrentSkuComponent != null && mCurrentSkuComponent.getGoodsInfo() != null && !TextUtils.isEmpty(skuId)
          && !skuId.equals(mCurrentSkuComponent.getGoodsInfo().getSkuId()))
  {
   mCurrentSkuComponent.getGoodsInfo().setSkuId(skuId);
   request(706, new HashMap<String, Object>());
  }
 }

 @Override public void onClick(View v)
 {
  int id = v.getId();
  if (R.id.btn_edit == id)
  {
   // Editing can't be toggled while a preload or fill load runs; the scroll position is saved
   // first so it can be restored after rebinding.
   if(!getPreLoad() && !getFillLoad()) {
    mIsEditStatus = !mIsEditStatus;

    setListViewStatus();

    //编辑和完成的状态切换
    onClickEditBtn();
   }
  }
  else if (id == R.id.cart_delelte_layout)
  {
   mEvent.onViewClicked(v);

   deleteCheckedData();
  } else if (id == R.id.cart_fav_layout)
  {
   mEvent.onViewClicked(v);

   addFavData();
  } else if (id == R.id.goto_homepage_btn)
  {
   CartManager.getProvider().onCartLeave(mActivity);
   mEvent.onViewClicked(v);
  } else if(id == R.id.ll_cart_back_to_detail)
  {

  } else if (id == R.id.retry_btn){

   if (mTabView != null)
   {
    // Retry from the error page always forces a fresh query of the current tab.
    queryData(mTabView.getQueryType(), true);
   } else
   {
    queryData(mDefaultTabType, true);
   }
  }
 }

 @Override public void onActivityResult(int requestCode, int resultCode, Intent data)
 {

  // Only this request and result code pair forces a requery; any other result goes to the
  // superclass.
  if (requestCode == 902 && resultCode == 10001){
   if (mTabView != null)
   {
    queryData(mTabView.getQueryType(), true);
   } else
   {
    queryData(mDefaultTabType, true);
   }
  }else{
   super.onActivityResult(requestCode, resultCode, data);
  }
 }

 /**切换编辑状态*/
 private void onClickEditBtn()
 {
  // Entering edit mode wires the bottom delete and favourite layouts once. Leaving it resets every
  // shop's expanded state. Both then rebind the adapter in the new mode, restore the scroll and
  // switch the bottom and settlement bars.
  if (mIsEditStatus)
  {
   mEditBtn.setText("完成");

   if (mCartDelelteLayout == null)
   {
    mCartDelelteLayout = mBottomView.getDelLayout();
    mCartDelelteLayout.setOnClickListener(this);
   }

   if (mCartFavLayout == null)
   {
    mCartFavLayout = mBottomView.getFavLayout();
    mCartFavLayout.setOnClickListener(this);
   }

   mEvent.onViewClicked(mEditBtn);
  } else
  {
   mEditBtn.setText("编辑全部");
   if(mCartViewBuilder != null){
    mCartViewBuilder.resetShopState(mBodyData);
   }

  }
  mCartListAdapter.setEditMode(mIsEditStatus);
  mCartListAdapter.setItems(mBodyData);
  if (mFirstItemPosition != -1 && mFirstItemTop != -1)
  {
   mCartListView.setSelectionFromTop(
           mFirstItemPosition, mFirstItemTop);
  }

  updateBottomViewByEditStatus();

  mClosingCostView.updateView(mFooterData, mIsEditStatus);
 }

 private void updateBottomViewByEditStatus()
 {
  // Exactly one of the normal and edit layouts of the bottom bar is visible at a time.
  if (mIsEditStatus)
  {
   mBottomView.getNormalLayout().setVisibility(View.GONE);
   mBottomView.getEditStatusLayout().setVisibility(View.VISIBLE);
  } else
  {
   mBottomView.getNormalLayout().setVisibility(View.VISIBLE);
   mBottomView.getEditStatusLayout().setVisibility(View.GONE);
  }
 }

 /**
  * Boxed flag set by init(); queryData reads and clears it.
  */
 private Boolean mIsFirstQueryWithSameUser;

 @Override public void onDestroy()
 {
  // Tear-down: the shared manager is reset so the next cart starts empty, then the handler is
  // released, listeners, receiver and observers are removed, the recommendation flag is saved and
  // a change broadcast is sent if the cart was edited.
  CartLog.info("cart2","onDestroy().");
  ComponentConfigManager.getInstance().reset();

  CartPerfMonitor.onDestroyStat();

  mRecommendGetGoodsListener = null;
  if (mHandler != null)
  {
   mHandler.release();
  }

  // The village manager bundle is an older-framework bundle that may not have started.
  if (VillageManagerBundle.getInstance() != null) {
   VillageManagerBundle.getInstance().removeListener(VillageManagerCommand.class, villageReceiver);
  }

  //注销广播
  if (mReceiver != null)
  {
   LocalBroadcastManager.getInstance(mActivity)
           .unregisterReceiver(mReceiver);
   mReceiver = null;
  }

  CartPerfMonitor.onDestroyStat();
  if (mCartViewBuilder != null)
  {
   mCartViewBuilder.clear();
  }
  // 注销 接口 监听器
  if (mNotificationCenterProxy != null)
  {
   mNotificationCenterProxy.removeObserver("cartchecksuccess", mObserverSuccess);
   mNotificationCenterProxy.removeObserver("cartcheckerror", mObserverError);
   mNotificationCenterProxy = null;
  }
  mObserverSuccess = null;
  mObserverError = null;

  // Persists the last rule-derived flag so the next onViewCreated knows whether to request
  // recommendations.
  setRecommendOpen(mRecommendOpen);

  //点击了编辑、删除、sku编辑，需要发广播通知其他地方刷新
  if(mSendMsgToUpdateOtherCart) {
   CartBroadcastUtil.sendCartChanged(mActivity);
  }

  super.onDestroy();
  CartManager.getProvider().onCartReset(mActivity);
 }

 private void queryTimeCostStat(){
  // Ends the timing started by queryData: forced or normal, depending on mIsDoingForceQuery.
  if (mIsDoingForceQuery){
   // 性能埋点 - 刷新数据回来
   CartPerfMonitor.forceQueryEnd(mDoFirstQuery);
   mIsDoingForceQuery = false;
  }
  else {
   // 性能埋点 - 正常回来的加载
   CartPerfMonitor.normalQueryEnd(mDoFirstQuery);
  }
 }

 /**
  * Callback for delete and clear-invalid requests. Option replies only toast, drop the delete
  * target and redraw from current data.
  */
 public class CleanCartCallback extends RequestHandler.FragmentRequestHandler
 {

  public CleanCartCallback(BaseFragment fragment)
  {
   super(fragment);
  }

  @Override
  public void onSuccessWithOptions(String result, boolean firstQuery, boolean oneTime, boolean timeOut, boolean systemBusy)
  {
   if (result != null && result.length() > 0)
   {
    Toast.makeText(mActivity, result, Toast.LENGTH_SHORT).show();
   }
   mToDeleteItemComponent = null;
   updateUI();
  }

  @Override
  public void onErrorWithOptions(String error, boolean firstQuery, boolean oneTime, boolean timeOut, boolean systemBusy)
  {
   if (error != null && error.length() > 0)
   {
    Toast.makeText(mActivity, error, Toast.LENGTH_SHORT).show();
   }
   mToDeleteItemComponent = null;
   updateUI();
  }

  @Override
  public void onSuccess(String result)
  {
   JSONObject object = JSONObject.parseObject(result);
   ComponentConfigManager.getInstance().getParser().parse(object);

   // After a delete leaves too few rows and more pages exist, the All tab is requeried with a
   // forced refresh; other tabs just redraw.
   if (!mCartUIBusiness.hasEnoughItems(mCartViewBuilder) &&
           !ComponentConfigManager.getInstance().isEndPage()){
    //删除成功后不满屏,也不是最后一页,只在全部Tab下重新查询
    if(mTabView != null && mTabView.getQueryType() ==
            CartQueryType.QUERYTYPE_ALL){
     queryDataWithProgress(mTabView.getQueryType(), true);
    }else{
     updateUI();
    }
   }else{
    updateUI();
   }

   // When the manager allows clearing the cache, a sync action and params are passed to the
   // provider's setTrackParam.
   if (ComponentConfigManager.getInstance().isAllowClearCache())
   {
    CartManager.getProvider().setTrackParam(CartRequestBuilder.buildSyncAction(), CartRequestBuilder.buildSyncParams());
   }
   mToDeleteItemComponent = null;
  }
 }


 /**
  * Callback for moving checked rows to favourites; a success redraws, then forces a requery of the
  * current tab.
  */
 public class FavoriteCallback extends RequestHandler.FragmentRequestHandler
 {

  public FavoriteCallback(BaseFragment fragment)
  {
   super(fragment);
  }

  @Override
  public void onSuccessWithOptions(String result, boolean firstQuery, boolean oneTime, boolean timeOut, boolean systemBusy)
  {
   if (result != null && result.length() > 0)
   {
    Toast.makeText(mActivity, result, Toast.LENGTH_SHORT).show();
   }
   updateUI();
  }

  @Override
  public void onErrorWithOptions(String error, boolean firstQuery, boolean oneTime, boolean timeOut, boolean systemBusy)
  {
   if (error != null && error.length() > 0)
   {
    Toast.makeText(mActivity, error, Toast.LENGTH_SHORT).show();
   }
   updateUI();
  }

  @Override
  public void onSuccess(String result)
  {
   JSONObject object = JSONObject.parseObject(result);
   ComponentConfigManager.getInstance().getParser().parse(object);

   Toast.makeText(mActivity, "成功加入收藏夹，可以在我的淘宝-宝贝收藏中找到",
           Toast.LENGTH_SHORT).show();

   updateUI();

   if (ComponentConfigManager.getInstance().isAllowClearCache())
   {
    CartManager.getProvider()
            .setTrackParam(CartRequestBuilder.buildSyncAction(), CartRequestBuilder
                    .buildSyncParams());
   }

   if (mTabView != null)
   {
    queryData(mTabView.getQueryType(), true);
   } else
   {
    queryData(mDefaultTabType, true);
   }
  }

 }

 /**
  * Callback for quantity changes; on an option reply the stored row is rolled back before
  * redrawing.
  */
 public class ItemCountCallback extends RequestHandler.FragmentRequestHandler
 {

  public ItemCountCallback(BaseFragment fragment)
  {
   super(fragment);
  }

  @Override
  public void onSuccessWithOptions(String result, boolean firstQuery, boolean oneTime, boolean timeOut, boolean systemBusy)
  {
   if (result != null && result.length() > 0)
   {
    Toast.makeText(mActivity, result, Toast.LENGTH_SHORT).show();
   }
   if (mCurrentItemComponent != null)
   {
    mCurrentItemComponent.rollback();
   }
   updateUI();
  }

  @Override
  public void onErrorWithOptions(String error, boolean firstQuery, boolean oneTime, boolean timeOut, boolean systemBusy)
  {
   if (error != null && error.length() > 0)
   {
    Toast.makeText(mActivity, error, Toast.LENGTH_SHORT).show();
   }

   if (mCurrentItemComponent != null)
   {
    mCurrentItemComponent.rollback();
   }
   updateUI();
  }

  @Override
  public void onSuccess(String result)
  {
   JSONObject object = JSONObject.parseObject(result);
   ComponentConfigManager.getInstance().getParser().parse(object);
   updateUI();
  }

 }

 /**
  * Callback for SKU changes; on an option reply the row with the same cart id in the current
  * result is rolled back, undoing the id written by refreshSku, then the view redraws.
  */
 public class SkuUpdateCallback extends RequestHandler.FragmentRequestHandler
 {

  public SkuUpdateCallback(BaseFragment fragment)
  {
   super(fragment);
  }

  @Override
  public void onSuccessWithOptions(String result, boolean firstQuery, boolean oneTime, boolean timeOut, boolean systemBusy)
  {
   if (result != null && result.length() > 0)
   {
    Toast.makeText(mActivity, result, Toast.LENGTH_SHORT).show();
   }
   if (mCurrentSkuComponent != null && mCurrentSkuComponent
   .getGoodsInfo() != null)
   {
    ComponentGroups headResultData = ComponentConfigManager
    .getInstance().getCartResult();
    if (headResultData != null)
    {
     List<Component3> bodyComponents = headResultData.getSecondaryComponents();
     mCartUIBusiness.findItemById(bodyComponents, mCurrentSkuComponent.getGoodsInfo().getCartId()).rollback();
     updateUI();
    }
   }
  }

  @Override
  public void onErrorWithOptions(String error, boolean firstQuery, boolean oneTime, boolean timeOut, boolean systemBusy)
  {
   if (error != null && error.length() > 0)
   {
    Toast.makeText(mActivity, error, Toast.LENGTH_SHORT).show();
   }
   if (mCurrentSkuComponent != null && mCurrentSkuComponent
   .getGoodsInfo() != null)
   {
    ComponentGroups headResultData = ComponentConfigManager
    .getInstance().getCartResult();
    if (headResultData != null)
    {
     List<Component3> bodyComponents = headResultData.getSecondaryComponents();
     mCartUIBusiness.findItemById(bodyComponents, mCurrentSkuComponent.getGoodsInfo().getCartId()).rollback();
     updateUI();
    }
   }
  }

  @Override
  public void onSuccess(String result)
  {
   JSONObject object = JSONObject.parseObject(result);
   ComponentConfigManager.getInstance().getParser().parse(object);
   updateUI();
  }
 }


 /**
  * Both observers redraw from the current result when a cart check notification arrives, and do
  * nothing before any result exists.
  */
 public class SuccessObserver implements Observer
 {

  @Override
  public void update(Observable observable, Object data)
  {
   if (ComponentConfigManager.getInstance().getCartResult() != null)
   {
    updateUI();
   }
  }
 }

 public class ErrorObserver implements Observer
 {

  @Override
  public void update(Observable observable, Object data)
  {
   if (ComponentConfigManager.getInstance().getCartResult() != null)
   {
    updateUI();
   }
  }
 }

 /**
  * 按互斥规则计算商品的分组 key
  * @param parentClassSuper 互斥规则
  * @param q_group 商品分组标识
  * @param q_item 商品子分组标识
  * @return 分组 key
  */
 private String getKeyByExcludeAndMutex(JSONObject parentClassSuper, String q_group,
                                        String q_item) {
  // Picks a checkout group key from the host rules. Example rules
  // {"global":["A"],"inner":{"B":["x"]}}: group A with sub tag y gives "A", group B with sub tag x
  // gives "Bx", group C gives the BC key. A group listed in "innerGlobal" with a non-null sub tag
  // also gives group plus sub tag. No rules, or none of the three entries, gives the BC key.
  String group_key = GroupChargeType.BC.getKey();
  if (parentClassSuper != null) {
   JSONArray global = parentClassSuper.getJSONArray("global");
   JSONObject inner = parentClassSuper.getJSONObject("inner");
   JSONArray innerGlobal = parentClassSuper.getJSONArray("innerGlobal");
   if (global != null || inner != null || innerGlobal != null) {
    boolean globalFlag = (global != null && q_group != null && global.contains(q_group));
    boolean innerFlag = (inner != null && q_group != null &&
            q_item != null && inner.containsKey(q_group) &&  inner.getJSONArray(q_group) != null &&
            inner.getJSONArray(q_group).contains(q_item));
    boolean innerGlobalFlag = (innerGlobal != null && q_group != null && q_item != null && innerGlobal
    .contains(q_group));
    if (innerFlag || innerGlobalFlag) {
     group_key = q_group + q_item;
    } else if (globalFlag) {
     group_key = q_group;
    } else {
     group_key = GroupChargeType.BC.getKey();
    }
   }
  }
  return group_key;
 }

 /**
  * 判断是否只有一个 SMshop 若有一个返回key  若有多个 null
  */
 private String hasCheckedOneSMShop(HashSet<String> set){
  // Counts keys starting with the SM key. Example: {SM1, BC} returns "SM1"; {SM1, SM2} or none
  // returns null.
  String SMFlag = null;
  int count = 0;
  if(set != null && !set.isEmpty()){
   for (String str : set) {
    if(str.startsWith(GroupChargeType.SM.getKey())){
     count++;
     SMFlag = str;
    }
   }
  }
  if(count == 1){
   return SMFlag;
  }else{
   return null;
  }
 }

 /**
  * Builds one charge group per key. When exactly one SM key and the BC key both exist, the SM rows
  * join the BC list and the SM key is dropped. Example: BC rows priced 1000 and 2500 with one SM
  * row priced 300 give a single BC group of 3 items totalling 3800. Each group's type is the first
  * GroupChargeType in declaration order whose key prefixes the group key.
  */
 private List<CartChargeGroup> getGroupChargeDataByGroupData(
  HashSet<String> set, Map<String,List<SyntheticCartComponent>> map){
  List<CartChargeGroup> groupDatasList = new ArrayList<>();
  String SMFlag = hasCheckedOneSMShop(set);
  if(set.contains(SMFlag) && set.contains(GroupChargeType.BC.getKey())){
   List<SyntheticCartComponent> SMList = map.get(SMFlag);
   List<SyntheticCartComponent> BCLSit = map.get(GroupChargeType.BC.getKey());
   BCLSit.addAll(SMList);
   set.remove(SMFlag);
  }
  if(set != null && map != null && !map.isEmpty()){
   for (String str : set) {
    CartChargeGroup groupData = new CartChargeGroup();
    List<SyntheticCartComponent> itemComponents = map.get(str);
    if(itemComponents != null && !itemComponents.isEmpty()){
     long totalPrice = 0L;
     for(SyntheticCartComponent itemComponent : itemComponents){
      totalPrice += itemComponent.getCoupon().getPrice();
      groupData.addShop(CartHelper.findOrderShop(itemComponent.getGoodsInfo()));
     }
     groupData.setCount(itemComponents.size());
     groupData.setPriceCents(totalPrice);
     groupData.setItems(itemComponents);
     for(GroupChargeType chargeType : GroupChargeType.values()){
      if(str.startsWith(chargeType.getKey())){
       groupData.setChargeType(chargeType);
       break;
      }
     }
    }
    groupDatasList.add(groupData);
   }
  }

  //排序
  Collections.sort(groupDatasList, new GroupChargeComparator(this));
  return groupDatasList;
 }

 private void charge(){
  List<SyntheticCartComponent> skuItemComponents = new ArrayList<>();

  // Only checked and valid item rows from the adapter are used, and only to build the group
  // dialog; the checkout list itself comes from the manager.
  for(Component3 component: mCartListAdapter.getItems()){
   if(component instanceof SyntheticCartComponent){
    SyntheticCartComponent sComponent = (SyntheticCartComponent) component;
    if(sComponent.getGoodsInfo().isChecked() && sComponent.getGoodsInfo().isValid()){
     skuItemComponents.add(sComponent);
    }
   }
  }
  mToChargeList = ComponentConfigManager.getInstance().getVisibleItems();

  int toChargeCount = 0;

  if(mToChargeList != null){
   toChargeCount = mToChargeList.size();
  }

  if(toChargeCount > 0){
   int maxCount = ComponentConfigManager.getInstance().getCheckMax();

   // Too many items only toasts; example: a maximum of 50 and 51 checked items shows the limit tip
   // formatted with 50.
   if(toChargeCount > maxCount){
    Toast.makeText(mActivity,
            String.format(getString(R.string.cart_charge_max_tips), maxCount),
            Toast.LENGTH_SHORT).show();
   }else{
    HostCheckResult chargeInfo = ComponentConfigManager.getInstance().checkGlobalRule();
    // Outside edit mode, when the global rule is not allowed, the rows are grouped and a dialog
    // lets the user pick one group, whose items come back through call(). Otherwise checkout goes
    // straight to doCharge.
    if(null != chargeInfo && !chargeInfo.isAllowed() && !mIsEditStatus){
     CartSection data = getGroupCommitData(skuItemComponents);
     mCartGroupcharge = new GroupChargeDialogHolder(this);
     mCartGroupcharge.show(data);
     if (CartManager.getDelegate() != null){
      CartManager.getDelegate().onTrackStop();
     }
    }else{
     // 走原流程
     doCharge(mToChargeList);
    }
   }
  }else{
   Toast.makeText(mActivity, "您还没有选择宝贝哦", Toast.LENGTH_SHORT).show();
  }
 }

 private void doCharge(List<ItemComponent2> toChargelist){
  AccountService villageInfo = BundlePlatform.getService(AccountService.class);
  // Agent accounts go to the village manager page instead, and no checkout bundle is built here.
  if (villageInfo != null && villageInfo.isAgent())
  {
   goToVillageManager(mActivity);
  }
  else
  {
   // Same bundle as doCharge4Agent without villager fields: native checkout with joined ids, or an
   // H5 post with cart ids and cart params. No URL means nothing is launched. The list must not be
   // empty, since the trailing-comma trims assume at least one item.
   Bundle bundle = new Bundle();
   String cartItemIds = "";
   String cartids = "";

   for (ItemComponent2 component : toChargelist)
   {
    cartItemIds += component.getCartItemId() + ",";
    cartids += component.getCartId() + ",";
   }
   cartItemIds = cartItemIds.substring(0, cartItemIds.length() - 1);
   cartids = cartids.substring(0, cartids.length() - 1);

   HostCheckResult chargeInfo = ComponentConfigManager.getInstance().checkOrderByH5();
   if (chargeInfo != null)
   {
    if (!chargeInfo.isAllowed()){
     bundle.putString("from", "cart");

     if (ComponentConfigManager.getInstance().isSettlementAlone()){
      bundle.putString("buyParam", cartItemIds);
      bundle.putString("is_settlement_alone", "true");
     }
     else{
      bundle.putString("cartIds", cartids);
     }
     mDidCharge = true;
     bundle.putBoolean("is_h5", false);
    }
    else{
     String url = chargeInfo.getUrl();
     if (url != null && url.length() > 0){
      bundle.putBoolean("is_post_url", true);
      String ids = "cartId=" + cartids;
      String cart_items = "{\"items\":[";
      for (ItemComponent2 component : toChargelist)
      {
       cart_items += component.getCartParam() + ",";
      }
      cart_items = cart_items.substring(0, cart_items.length() - 1);
      cart_items += "]}";
      String postData = ids + "&cart_param=" + cart_items;
      bundle.putString("post_data", postData);
      mDidCharge = true;
      bundle.putBoolean("is_h5", true);
      bundle.putString("h5_url", url);
     }
     else{
      return;
     }
    }

    CartManager.getProvider().onCartPause(mActivity,bundle);
   }
  }
 }

 @Override
 public void onResume()
 {
  CartLog.info("cart2","onResume().");
  CartPerfMonitor.onResumeStart();

  super.onResume();
  // Back from checkout the cart is requeried with force; after a failed last load, a normal query
  // is retried.
  if(mDidCharge){
   mDidCharge = false;
   if (mTabView != null)
   {
    queryData(mTabView.getQueryType(), true);
   } else
   {
    queryData(mDefaultTabType, true);
   }
  }else if(mHasUpdateUI && !mUpdateUISuccessLastTime){
   if (mTabView != null)
   {
    queryData(mTabView.getQueryType(), false);
   } else
   {
    queryData(mDefaultTabType, false);
   }
  }
  if (mEvent != null)
  {
   mEvent.onTrackStart();
  }

  CartPerfMonitor.onResumeEnd();
 }

 @Override
 public void onPause()
 {
  CartLog.info("cart2","onPause().");

  // Leaving without checkout unchecks every row and redraws, so the page shows nothing checked
  // when it returns.
  if(!mDidCharge){
   if(mCartUIBusiness != null && mCartListAdapter != null && mBodyData != null){
    mCartUIBusiness.uncheckAll();
    mCartListAdapter.setItems(mBodyData);
   }
   if(mClosingCostView != null && mFooterData != null){
    mClosingCostView.updateView(mFooterData, mIsEditStatus);
   }
  }

  super.onPause();
  mEvent.onTrackPause();

  if (mTabView != null)
  {
   // Remembers the current tab so the next query reopens it.
   mDefaultTabType = mTabView.getQueryType();
  }
 }


 @Override public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
 {
  // Only rows of this list at position 2 or later count. Outside edit mode, a long press on a
  // valid item row starts the delete confirmation and consumes the event; everything else returns
  // false.
  if(parent == null || mCartListView == null){
   return false;
  }else if(parent != mCartListView){
   return false;
  }else if(position < 2){
   return false;
  }else{
   CartViewHolderBase lvH = (CartViewHolderBase) view.getTag();
   if (lvH == null){
    return false;
   }
   else{
    Component3 refreshComponent = lvH.getData();
    if (refreshComponent == null){
     return false;
    }
    if (refreshComponent instanceof SyntheticCartComponent){
     if(!mIsEditStatus){
      final SyntheticCartComponent skuItemComponent = (SyntheticCartComponent) refreshComponent;
      if (skuItemComponent != null && skuItemComponent.getGoodsInfo() != null){
       mEvent.onViewLongClickedWith(view, skuItemComponent.getGoodsInfo().getItemId());

       if (skuItemComponent.getGoodsInfo().isValid()){
        deleteItem(skuItemComponent.getGoodsInfo());
        //长按了，需要发广播给其它地方刷新
        mSendMsgToUpdateOtherCart = true;
        return true;
       }
      }
     }
    }
    return false;
   }
  }
 }

 @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id)
 {

  // Rows below position 2 are ignored. A footer row loads more, a SimpleCartComponent row opens
  // the clear-invalid dialog, an item row opens detail through message 609 and a shop row opens
  // the shop through 610. In edit mode, item and shop taps only toast.
  if(parent == null || mCartListView == null){
   return;
  }

  if(parent != mCartListView){
   return;
  }

  if(position < 2){
   return;
  }

  CartViewHolderBase lvH = (CartViewHolderBase) view.getTag();
  if(lvH != null){
   Component3 refreshComponent = lvH.getData();
   if (refreshComponent != null)
   {
    if (refreshComponent instanceof FooterComponent)
    {
     if (mTabView != null)
     {
      queryDataWithProgress(mTabView.getQueryType(), false);
     } else
     {
      queryDataWithProgress(mDefaultTabType, false);
     }
    } else if (refreshComponent instanceof SimpleCartComponent)
    {
     cleanInvalidGoods();
     if (CartManager.getDelegate() != null)
     {
      CartManager.getDelegate().onViewClicked(view);
     }
    } else if (refreshComponent instanceof SyntheticCartComponent)
    {
     if (!mIsEditStatus)
     {
      Message msg = new Message();
      SyntheticCartComponent skuItemComponent = (SyntheticCartComponent) refreshComponent;
      if (skuItemComponent != null)
      {
       if (skuItemComponent.getGoodsInfo() != null)
       {
        // The row's list position is stored on the component before it is posted.
        skuItemComponent.setPosition(lvH.getPosition());
        msg.obj = skuItemComponent;
       }
      }
      msg.what = 609;
      if (msg.obj != null)
      {
       mHandler.sendMessage(msg);
      }

      if (CartManager.getDelegate() != null)
      {
       if (skuItemComponent != null)
       {
        if (skuItemComponent.getGoodsInfo() != null)
        {
         if (skuItemComponent.getGoodsInfo().getItemId() != null)
         {
          CartManager.getDelegate().onViewClickedWith(view, skuItemComponent
                  .getGoodsInfo().getItemId());
         }
        }
       }
      }
     } else
     {
      Toast.makeText(mActivity, "请点击右上角完成哦", Toast.LENGTH_SHORT).show();
     }
    } else if (refreshComponent instanceof ShopComponent)
    {
     if (!mIsEditStatus)
     {
      ShopComponent shopComponent = (ShopComponent) refreshComponent;
      if (shopComponent != null)
      {
       if (shopComponent.getShop() != null)
       {
        Message msg = new Message();
        msg.obj = shopComponent.getShop();
        msg.what = 610;
        mHandler.sendMessage(msg);

        if (CartManager.getDelegate() != null)
        {
         if (shopComponent.getShop() != null)
         {
          CartManager.getDelegate().onViewClickedFor(view, shopComponent
                  .getShop().getSellerId());
         }
        }
       }
      }
     } else
     {
      Toast.makeText(mActivity, "请点击右上角完成哦", Toast.LENGTH_SHORT).show();
     }
    }
   }
  }
 }

 private void addFavData()
 {
  // Toasts when nothing is checked; otherwise sends request 703, which collects the checked rows
  // again itself.
  ComponentGroups resultObject = ComponentConfigManager.getInstance().getCartResult();
  if (resultObject != null) {
   List<Component3> dulList = resultObject.getSecondaryComponents();
   if (mCartUIBusiness != null) {
    List<ItemComponent2> deleteList = mCartUIBusiness.collectCheckedItems(dulList);
    if (deleteList != null) {
     if (deleteList.size() == 0) {
      Toast.makeText(mActivity,
              getString(R.string.cart_tip_choose_goods),
              Toast.LENGTH_SHORT).show();
     } else {
      request(703, new HashMap<String, Object>());
     }
    }
   }
  }
 }

 private void setBottomViewVisibility(int visibility){
  // Visibility is set only when it changes.
  if (mBottomView.getVisibility() != visibility){
   mBottomView.setVisibility(visibility);
  }
 }

 public CartSection getGroupCommitData(List<SyntheticCartComponent> itemList)
 {
  // Groups the given rows by getKeyByExcludeAndMutex; the title comes from the rules' "excludeTip"
  // DEFAULT entry when present. Without config the section is returned empty; with config but no
  // rules, every row falls into the BC group.
  CartSection result = new CartSection();
  ConfigData excludeInfo = ComponentConfigManager.getInstance().getConfig();
  if (excludeInfo != null) {
   JSONObject parentClassSuper = excludeInfo.getHostRules();
   if(parentClassSuper != null && parentClassSuper.getJSONObject
           ("excludeTip") != null){
    result.setTitle(parentClassSuper.getJSONObject
            ("excludeTip").getString("DEFAULT"));
   }
   Map<String, List<SyntheticCartComponent>> groupDataMap = new HashMap<String, List<SyntheticCartComponent>>();
   HashSet<String> keySet = new HashSet<String>();
   for (SyntheticCartComponent component:itemList) {
    ItemComponent2 cartItem =  component.getGoodsInfo();
    String group_key = getKeyByExcludeAndMutex(parentClassSuper,cartItem.getGroupTag(),cartItem.getSubGroupTag());
    // HashSet.add is true only the first time a key appears, so the first row of each key starts a
    // new list and later rows are appended.
    if(keySet.add(group_key)){
     List<SyntheticCartComponent> tempList = new ArrayList<SyntheticCartComponent>();
     tempList.add(component);
     groupDataMap.put(group_key,tempList);
    }else{
     List<SyntheticCartComponent> addList = groupDataMap.get(group_key);
     addList.add(component);
    }
   }
   result.setGroups(getGroupChargeDataByGroupData(keySet, groupDataMap));
  }
  return result;
 }

 /**
  * Handles the recommendation reply; the option replies are ignored.
  */
 public class RecommendGoodsListener extends RequestHandler.FragmentRequestHandler
 {
  public RecommendGoodsListener(BaseFragment baseFragment)
  {
   super(baseFragment);
  }

  @Override public void onSuccessWithOptions(String p1, boolean p2, boolean p3, boolean p4, boolean p5)
  {
  }

  @Override public void onErrorWithOptions(String p1, boolean p2, boolean p3, boolean p4, boolean p5)
  {
  }

  @Override public void onSuccess(String p1)
  {
   RecommendResult recommendGoodsStubInfo = new RecommendResult();
   // Each non-null entry of "cartRecommendItemDetails" becomes a RecommendGoods with its item
   // fields and the extMap keys cartNum, gender, recommendExplain, sku and backup.
   if (p1 != null)
   {
    JSONObject resultJSON = JSONObject.parseObject(p1);
    ArrayList<RecommendGoods> goodsInfo = new ArrayList<RecommendGoods>();
    JSONArray arr = resultJSON.getJSONArray("cartRecommendItemDetails");
    if (arr != null)
    {
     for (Object each : arr)
     {
      if (each != null)
      {
       RecommendGoods recommendItemDetails = new RecommendGoods();
       JSONObject itemObj = (JSONObject) each;
       recommendItemDetails.setItemId(itemObj.getString("itemId"));
       recommendItemDetails.setTitle(itemObj.getString("itemName"));
       recommendItemDetails.setPrice(itemObj.getString("price"));
       recommendItemDetails.setCategoryId(itemObj.getString("categoryId"));
       recommendItemDetails.setUrl(itemObj.getString("url"));
       recommendItemDetails.setImageUrl(itemObj.getString("pic"));
       JSONObject extMapObj = itemObj.getJSONObject("extMap");
       HashMap<String, String> extMap = new HashMap<String, String>();
       if (extMapObj != null)
       {
        extMap.put("cartNum", extMapObj.getString("cartNum"));
        extMap.put("gender", extMapObj.getString("gender"));
        extMap.put("recommendExplain", extMapObj
        .getString("recommendExplain"));
        extMap.put("sku", extMapObj.getString("sku"));
        extMap.put("backup", extMapObj.getString("backup"));
       }
       recommendItemDetails.setExtras(extMap);
       goodsInfo.add(recommendItemDetails);
      }
     }
    }
    recommendGoodsStubInfo.setItems(goodsInfo);
   }
   if (recommendGoodsStubInfo != null)
   {
    List<RecommendGoods> goodsTemp = recommendGoodsStubInfo.getItems();
    // A result is kept only when it has at least three goods, so a shorter reply leaves the
    // previous recommendations in place.
    if (goodsTemp != null && goodsTemp.size() >= 3)
    {
     setRecommendGoodsInfo(recommendGoodsStubInfo);
    }
   }
  }
 }

 /** 加载推荐顶部视图的监听器 */
 private RecommendGoodsListener mRecommendGetGoodsListener;

 public final boolean getPreLoad(){
  return mPreLoad;
 }

 private void setPreLoad(boolean isPreLoad){
  mPreLoad = isPreLoad;
 }

 private boolean getFillLoad(){
  return mFillLoad;
 }

 private void setFillLoad(boolean load){
  mFillLoad = load;
 }

 public void doLoadNextPage()
 {
  mParam.setForceRefresh(false);
  mParam.setNetType(mCartUIBusiness.getNetType(mActivity));

  CartQueryType type;
  if (mTabView != null)
  {
   type = mTabView.getQueryType();
  } else
  {
   type = mDefaultTabType;
  }

  if (type == CartQueryType.QUERYTYPE_ALL)
  {
   mParam.setQueryAll(true);
  } else
  {
   mParam.setQueryAll(false);
  }

  if (ComponentConfigManager.getInstance() != null)
  {
   CartLog.info(TAG,"doPreLoad!");
   StatusItem queryRequest = CartRequestBuilder.buildQueryRequest(type, mParam);
   addQueryParams(queryRequest);

   CartManager.getProvider().loadItem(mActivity,
           queryRequest, new QueryCallback(this), mRootView);
  }
 }

 private void setAladdinGuide(){
 }

 private void queryRecommend()
 {
  // Builds the recommendation request with fixed parameters; RecommendGoodsListener handles the
  // reply.
  HashMap<String, String> paramsRecommond = new HashMap<String, String>();
  paramsRecommond.put("typeInt", "4");
  paramsRecommond.put("count", "6");
  GiftItem getRecommendStuffRequest = CartRequestBuilder.buildRecommendRequest(620L,
          paramsRecommond);
  CartManager.getProvider().loadItem(mActivity, getRecommendStuffRequest,
          new RecommendGoodsListener(this),mRootView);
 }

 /**
  * 重新设置数据，推荐内容结果
  */
 private void setRecommendGoodsInfo(RecommendResult resultData)
 {
  // Reuses the stored component and keeps at most three goods; example: six goods give three
  // items.
  List<RecommendGoods> recommendGoodsInfos = resultData.getItems();
  if (mLastQueryRecommendComponent == null)
  {
   mLastQueryRecommendComponent = new RecommendComponent();
  } else
  {
   mLastQueryRecommendComponent.clearItems();
  }
  // 最多取3个推荐商品
  int countOfRecommend = Math.min(3, recommendGoodsInfos.size());
  ArrayList<RecommendItem> list = new ArrayList<RecommendItem>(countOfRecommend);
  for (int i = 0; i < countOfRecommend; i++)
  {
   RecommendItem adapterRecommendGoodsInfo = new RecommendItem();
   adapterRecommendGoodsInfo.fillFrom(recommendGoodsInfos.get(i));
   list.add(adapterRecommendGoodsInfo);
  }
  // 作为推荐内容结果
  mLastQueryRecommendComponent.setItems(list);
 }

 /** 复制一份结果用于购物车结果 填充 */
 private void copyRecommendGoodsInfo()
 {
  // Copies each item into a separate current component, so the banner shown in the list does not
  // share objects with the last query result. An empty last result leaves the current component
  // unchanged.
  if (mLastQueryRecommendComponent != null &&
          mLastQueryRecommendComponent.getItems() != null && !mLastQueryRecommendComponent.getItems().isEmpty())
  {
   if (mCurrentRecommendComponent == null)
   {
    mCurrentRecommendComponent = new RecommendComponent();
   } else
   {
    mCurrentRecommendComponent.clearItems();
   }
   int length = mLastQueryRecommendComponent.getItems().size();
   ArrayList<RecommendItem> list = new ArrayList<RecommendItem>(length);
   for (int i = 0; i < length; i++)
   {
    RecommendItem recommendGoodsInfo = new RecommendItem();
    recommendGoodsInfo.copyFrom((RecommendItem) mLastQueryRecommendComponent.getItems().get(i));
    list.add(recommendGoodsInfo);
   }
   mCurrentRecommendComponent.setItems(list);
  }
 }

 /**
  * 从推荐商品进入商品详情
  */
 private void gotoDetailFromRecommend(Object obj)
 {
  // Missing picture, title or price is sent as an empty string.
  RecommendItem recommendGoodsInfo = (RecommendItem) obj;
  if (recommendGoodsInfo != null)
  {
   mRecommendGoodsInfo = recommendGoodsInfo;
   Bundle bundle = new Bundle();
   bundle.putString("from","cartrecommend");
   bundle.putString("scm","2003.3.1.0");
   if (recommendGoodsInfo.imageUrl != null)
   {
    bundle.putString("picurl", recommendGoodsInfo.imageUrl);
   } else
   {
    bundle.putString("picurl", "");
   }
   if (recommendGoodsInfo.title != null)
   {
    bundle.putString("title", recommendGoodsInfo.title);
   } else
   {
    bundle.putString("title", "");
   }
   if (recommendGoodsInfo.price != null)
   {
    bundle.putString("price", recommendGoodsInfo.price);
   } else
   {
    bundle.putString("price", "");
   }

   CartManager.getProvider().onCartCreate(mActivity,bundle);
  }
 }

 /**
  * 从推荐商品加购：有 SKU 时弹出 SKU 层，否则直接加入购物车
  */
 private void gotoSkuFromRecommend(Object obj)
 {
  // Offline only toasts. An item with SKUs goes to the provider hook with its item id; one without
  // is added with quantity 1 straight away.
  if (NetWorkUtils.isNetworkAvailable(mActivity.getApplication()))
  {
   RecommendItem recommendGoodsInfo = (RecommendItem) obj;
   if (recommendGoodsInfo != null)
   {
    mRecommendGoodsInfo = recommendGoodsInfo;
    // 判断是否有sku,有sku直接弹出层，反之直接加购物车
    if (recommendGoodsInfo.sku)
    {
     Bundle bundle = new Bundle();
     bundle.putString("click_from_addcart", "click_from_addcart");
     bundle.putString("item_id", recommendGoodsInfo.itemId);
     CartManager.getProvider().onCartDestroy(mActivity,bundle);
    } else
    {
     mRecommendGoodsInfo.quantity = 1L;
     addCartFromRecommend(mRecommendGoodsInfo);
    }
   }
  } else
  {
   Toast.makeText(mActivity, "亲，您的网络状况不太好哦", Toast.LENGTH_SHORT).show();
  }
 }

 private void addCartFromRecommend(RecommendItem goodsInfo)
 {
  String skuId = null;
  // An empty SKU id is sent as null; skuId itself must not be null.
  if (!goodsInfo.skuId.isEmpty())
  {
   skuId = goodsInfo.skuId;
  }

  HashMap<String, String> infos = new HashMap<String, String>();
  infos.put("serviceId", "");
  infos.put("divisionId", "");
  // cartFrom is a JSON object with empty serviceId and divisionId entries.
  String cartFrom = JSON.toJSONString(infos);

  VoucherItem addCartRequest = CartRequestBuilder.buildAddCartRequest(goodsInfo.itemId,
          skuId, goodsInfo.quantity, cartFrom);
  CartManager.getProvider().loadItem(mActivity, addCartRequest,
          new AddCartCallback(this),mRootView);
  infos.clear();
 }

 /**
  * Toasts the add-to-cart outcome and posts message 303 on success or 302 on either failure reply.
  */
 public class AddCartCallback extends RequestHandler.FragmentRequestHandler
 {
  public AddCartCallback(BaseFragment baseFragment)
  {
   super(baseFragment);
  }

  @Override
  public void onSuccess(String response)
  {
   String message = "恭喜，添加到购物车成功！";
   Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
   Message msg = Message.obtain();
   msg.what = 303;
   mHandler.sendMessage(msg);
  }

  @Override
  public void onSuccessWithOptions(String p1, boolean p2, boolean p3, boolean p4,
                boolean p5)
  {
   Message msg = Message.obtain();
   Toast.makeText(mActivity, "加入购物车出错", Toast.LENGTH_SHORT).show();
   msg.what = 302;
   mHandler.sendMessage(msg);
  }

  @Override
  public void onErrorWithOptions(String p1, boolean p2, boolean p3, boolean p4,
                boolean p5)
  {
   Message msg = Message.obtain();
   Toast.makeText(mActivity, "加入购物车出错", Toast.LENGTH_SHORT).show();
   msg.what = 302;
   mHandler.sendMessage(msg);
  }
 }

 private boolean getRecommendOpen()
 {
  // Without an activity recommendations count as on; otherwise the saved preference decides.
  if(mActivity == null){
   return true;
  }else{
   if(CartPreferences.isRecommendOpen(mActivity)){
    return true;
   }else{
    return false;
   }
  }
 }

 private void setRecommendOpen(boolean open)
 {
  if(mActivity != null){
   CartPreferences.setRecommendOpen(mActivity, open);
  }
 }

 /**
  * Builds a small popup with a single delete text that hands the row to PopupDeleteClickListener.
  */
 private void showPopUp(View view, ItemComponent2 itemComponent)
 {
  LinearLayout layout = new LinearLayout(mActivity);
  layout.setBackgroundColor(0xffd5d5d5);
  TextView textView = new TextView(mActivity);
  int width = 180;
  textView.setLayoutParams(new ViewGroup.LayoutParams(width,100));
  textView.setText("删除");
  textView.setTextColor(Color.BLACK);
  textView.setGravity(Gravity.CENTER);
  textView.setBackgroundDrawable(getResources().getDrawable(
  R.drawable.cart_textview_invalid_border3));
  layout.addView(textView);

  PopupWindow popupWindow = new PopupWindow(layout, width, 100);
  popupWindow.setFocusable(true);
  popupWindow.setOutsideTouchable(true);
  popupWindow.setBackgroundDrawable(new BitmapDrawable());

  textView.setOnClickListener(new PopupDeleteClickListener(this, itemComponent, popupWindow));

  // show the popup window
  int[] location = new int[2] ;

  view.getLocationOnScreen(location);
  // The popup opens at the view's right edge, halfway down. Example: a view at (20, 300) with
  // width 400 and height 80 puts it at (420, 340).
  popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0] + view.getWidth() ,
          location[1] + view.getHeight() / 2);
 }

 private void addQueryParams(StatusItem queryRequest){
  // Passes the preload flag through setChecked and mDoFirstQuery through setVisible on the
  // request.
  queryRequest.setChecked(getPreLoad());
  queryRequest.setVisible(mDoFirstQuery);
 }

 /**
  * Receives the items of the group chosen in the charge dialog and sends them down the same
  * checkout path as the direct flow.
  */
 @Override public void call(List<ItemComponent2> components){
  doCharge(components);
 }
}
