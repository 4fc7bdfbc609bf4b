/*
 * Shows one seller's shop: a header with logo, blurred backdrop and title, then a two-column list
 * of that seller's items that pages in as the user scrolls. onCreate reads sellerId and an
 * optional categoryId from the intent, then requests the shop info. A successful shop query fills
 * the header and chains into the item search. Both requests report to one static callback that
 * tells them apart by request code and reaches the activity only through a weak reference.
 * Choosing a category in ShopCategoryActivity, or pressing retry after a failure, clears the list
 * and searches again from offset 0.
 */
package com.taobao.cun.bundle.shop.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taobao.cun.bundle.adapter.ILoadMore;
import com.taobao.cun.bundle.adapter.ItemAdapter;
import com.taobao.cun.bundle.adapter.ItemData;
import com.taobao.cun.bundle.adapter.ItemHolder;
import com.taobao.cun.bundle.adapter.LoadMoreItemHolder;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.network.ApiExecutor;
import com.taobao.cun.bundle.foundation.network.ResponseMessage;
import com.taobao.cun.bundle.foundation.network.WeakReferenceApiCallback;
import com.taobao.cun.bundle.foundation.network.callback.ApiCallback;
import com.taobao.cun.bundle.foundation.trace.TraceService;
import com.taobao.cun.bundle.foundation.trace.TrackAnnotation;
import com.taobao.cun.bundle.share.ShareContent;
import com.taobao.cun.bundle.share.ShareService;
import com.taobao.cun.bundle.share.model.CShareNormalModel;
import com.taobao.cun.bundle.shop.R;
import com.taobao.cun.bundle.shop.mtop.QueryShopInfoResponse;
import com.taobao.cun.bundle.shop.mtop.SearchBySellerInfoResponse;
import com.taobao.cun.bundle.shop.mtop.ShopProxy;
import com.taobao.cun.bundle.util.MessageHelper;
import com.taobao.cun.ui.CircleImageView;
import com.taobao.cun.ui.ErrorView;
import com.taobao.cun.ui.TagSpan;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.ui.loadmorelist.LoadMoreListView;
import com.taobao.cun.ui.util.FastBlur;
import com.taobao.cun.util.Logger;
import com.taobao.cun.util.StringUtil;
import com.taobao.cun.util.UrlBuilder;
import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.SuccPhenixEvent;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@TrackAnnotation(pageName = "Page_CunShopMain", spm = ShopActivity.SPM) public class ShopActivity extends FragmentActivity
    implements View.OnClickListener, LoadMoreListView.OnLoadMoreListener {
    protected static final String PAGE_NAME = "Page_CunShopMain";

    /**
     * Used both in the tracking annotation on the class and as the spm parameter of the item
     * detail route built in onClick.
     */
    protected static final String SPM = "8119597";
    /**
     * Request codes let the shared ShopApiCallback route each response to the shop-header branch
     * or the item-list branch.
     */
    private static final int REQ_CODE_QUERY_SHOP = 1;
    private static final int REQ_CODE_SEARCH = 2;

    private TextView shopName;
    private CircleImageView shopIcon;
    private TUrlImageView shopBg;
    private Dialog networkDialog;
    private LoadMoreListView list;
    private ItemAdapter itemAdapter;
    private String sellerId;
    /**
     * Offset of the next item page; set from the response page info and reset to 0 whenever the
     * list is cleared.
     */
    private int pageStart = 0;
    private boolean hasMoreItems = true;
    /**
     * Guards startLoadMore against overlapping requests; stopLoadMore clears it when a search
     * response arrives.
     */
    private boolean isLoadingMore = false;
    private View btnWw;
    private View back;
    private View content;
    private View error;
    private View share;
    private ErrorView errorView;
    /**
     * A single callback instance serves every request made by this activity, including load-more
     * and retry requests.
     */
    private ApiCallback apiCallback;
    private Bitmap iconBitmap;
    private String sellerType;
    private String nick;
    private String categoryId;
    private View btnCat;
    private String iconUrl;

    /**
     * The order matters: parseIntent must set sellerId before loadData reads it, and initView must
     * bind the views before any response touches them.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop);
        apiCallback = new ShopApiCallback(this);
        parseIntent();
        initView();
        loadData();
    }

    /**
     * Static, so it holds no implicit reference to the activity. Each callback first asks
     * getTarget() for the activity and does nothing when it yields null.
     */
    static class ShopApiCallback extends WeakReferenceApiCallback<ShopActivity> {
        public ShopApiCallback(ShopActivity target) {
            super(target);
        }

        @Override public void onPrepare(int reqCode, ApiExecutor executor) {

        }

        /**
         * REQ_CODE_QUERY_SHOP fills the header and then starts the first item search.
         * REQ_CODE_SEARCH appends one page of items to the list.
         */
        @Override public void onSuccess(int reqCode, Object response, Object... cacheInfo) {
            ShopActivity activity = getTarget();
            if (activity != null) {
                switch (reqCode) {
                    case REQ_CODE_QUERY_SHOP:
                        QueryShopInfoResponse.Data data = ((QueryShopInfoResponse) response).getData();
                        // A shop query that returns no result is handled like a network failure:
                        // the error view with a retry button is shown.
                        if (data.result == null) {
                            activity.handleRequestFailed();
                            activity.dismissDialog();
                            break;
                        }
                        //加载商品之前屏幕错误提示要先隐藏掉
                        activity.error.setVisibility(View.GONE);
                        activity.content.setVisibility(View.VISIBLE);

                        // Kept for later use: sellerType is passed to the item search and the
                        // category screen, and nick is used for sharing and chat.
                        activity.sellerType = data.result.sellerType;
                        activity.nick = data.result.nick;
                        activity.shopIcon.setImageUrl(data.result.logo);
                        // Keeps the decoded logo bitmap once the icon image has loaded.
                        activity.shopIcon.succListener(new IPhenixListener<SuccPhenixEvent>() {
                            @Override public boolean onHappen(SuccPhenixEvent successEvent) {
                                activity.iconBitmap = successEvent.a().getBitmap();
                                return false;
                            }
                        });
                        activity.iconUrl = data.result.logo;
                        // Registered before setImageUrl so the load of the same logo URL triggers
                        // it. The backdrop then shows a blurred copy of the logo instead of the
                        // raw image.
                        activity.shopBg.succListener(new IPhenixListener<SuccPhenixEvent>() {
                            @Override public boolean onHappen(SuccPhenixEvent event) {
                                BitmapDrawable drawable = event.a();
                                Bitmap bitmap = drawable.getBitmap();
                                activity.blur(bitmap);
                                return false;
                            }
                        });

                        activity.shopBg.setImageUrl(data.result.logo);
                        // The trailing space separates title and subtitle. With title "A" and
                        // subtitle "B" the text is "A B", and the white tag span covers index 2 to
                        // 3, just the subtitle.
                        SpannableStringBuilder sp = new SpannableStringBuilder(data.result.title + " ");
                        if (StringUtil.containsNonWhitespace(data.result.subTitle)) {
                            sp.insert(sp.length(), data.result.subTitle);
                            sp.setSpan(new TagSpan(Color.WHITE, Color.WHITE), sp.length() - data.result.subTitle.length(),
                                sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }

                        activity.shopName.setText(sp);
                        // The progress dialog opened by loadData is not dismissed here, so it
                        // stays up until the chained item search returns.
                        activity.loadItem();
                        break;
                    case REQ_CODE_SEARCH:
                        // Every search response ends the refresh, the load-more state and the
                        // dialog, whether or not it carries items.
                        activity.dismissDialog();
                        activity.list.onRefreshComplete();
                        activity.list.onLoadCompelete();
                        activity.stopLoadMore();
                        ItemAdapter adapter = activity.itemAdapter;
                        @SuppressWarnings("unchecked") List<SearchBySellerInfoResponse.Item> items =
                            ((SearchBySellerInfoResponse) response).getData().result.ctMainSearchItemVOList;
                        // No items on an empty list means the shop or category has nothing to
                        // show. No items after earlier pages means paging has ended.
                        if (items == null || items.size() == 0) {
                            if (adapter.getCount() == 0) {
                                UIHelper.showShortToast(activity, R.string.shop_no_result);
                            } else {
                                UIHelper.showShortToast(activity, R.string.loading_finish);
                            }

                        } else {
                            //处理pageinfo
                            SearchBySellerInfoResponse.PageInfoVO pageInfoVO =
                                ((SearchBySellerInfoResponse) response).getData().result.pageInfoVO;
                            if (pageInfoVO != null) {
                                // The next offset is the count of items already served:
                                // currentPage 2 with pageSize 20 gives pageStart 40, and totalPage
                                // 3 > 2 keeps hasMoreItems true.
                                activity.pageStart = pageInfoVO.currentPage * pageInfoVO.pageSize;
                                activity.hasMoreItems = pageInfoVO.totalPage > pageInfoVO.currentPage;
                                if (!activity.hasMoreItems) {
                                    UIHelper.showShortToast(activity, R.string.loading_finish);
                                }
                            }

                            // j is the index of the next new item to place. It becomes 1 when item
                            // 0 is used to complete the last existing row.
                            int j = 0;
                            int size = items.size();
                            if (size > 0) {
                                // the last holder is kept for reuse as the trailing load-more row
                                ItemHolder holder = null;
                                // Takes the trailing load-more row off so new item rows are added
                                // before it.
                                if (adapter.getCount() > 0) {
                                    holder = adapter.getHolder(adapter.getCount() - 1);
                                    if (holder instanceof LoadMoreItemHolder) {
                                        adapter.removeHolder(holder);
                                    }
                                }
                                // A row whose right cell is still empty gets the first new item,
                                // so items stay packed two per row across pages.
                                if (adapter.getCount() > 0) {
                                    ItemHolder lastHolder = adapter.getHolder(adapter.getCount() - 1);
                                    if (lastHolder instanceof ShopItemHolder) {
                                        @SuppressWarnings("unchecked") ItemData<SearchBySellerInfoResponse.Item> data1 =
                                            (ItemData<SearchBySellerInfoResponse.Item>) ((ShopItemHolder) lastHolder).getData();
                                        if (data1.right == null) {
                                            data1.right = items.get(0);
                                            j = 1;
                                        }
                                    }
                                }
                                // Pairs the remaining items into rows. With 5 items and j = 1,
                                // rows are (1,2) and (3,4). With 3 items and j = 0, rows are (0,1)
                                // and (2 alone), and that last row's right cell stays null.
                                while (j < size) {
                                    ItemData<SearchBySellerInfoResponse.Item> data1 = new ItemData<>();
                                    data1.left = items.get(j++);
                                    if (j < size) {
                                        data1.right = items.get(j++);
                                    }
                                    adapter.addHolder(new ShopItemHolder(data1, activity));
                                }
                                // The load-more row goes back at the end only while the server
                                // reports more pages. Scrolling onto it calls startLoadMore.
                                if (activity.hasMoreItems) {
                                    adapter.addHolder(holder == null ?
                                        new LoadMoreItemHolder(new ILoadMore() {
                                            @Override public void loadMore() {
                                                activity.startLoadMore();
                                            }
                                        }) :
                                        holder);
                                }
                                adapter.notifyDataSetChanged();
                            }

                        }

                        break;
                }

            }
        }

        /**
         * Any failed request, whether shop query or item search, shows the server message and
         * switches to the retry error view.
         */
        @Override public void onFailure(int reqCode, ResponseMessage responseMessage) {
            ShopActivity activity = getTarget();
            if (activity != null) {
                MessageHelper.getInstance().showResponse(activity, responseMessage);
                activity.dismissDialog();
                activity.handleRequestFailed();
            }
        }
    }

    private void dismissDialog() {
        if (networkDialog != null) {
            networkDialog.dismiss();
        }
    }

    /**
     * finish() only schedules closing, so onCreate still goes on to initView and loadData after
     * it.
     */
    private void parseIntent() {
        if (getIntent() != null) {
            sellerId = getIntent().getStringExtra("sellerId");
            categoryId = getIntent().getStringExtra("categoryId");
        } else {
            finish();
        }
    }

    /**
     * A blank sellerId closes the screen. Otherwise the shop query runs behind a progress dialog
     * tied to its executor.
     */
    private void loadData() {
        if (StringUtil.isEmptyOrWhitespace(sellerId)) {
            finish();
        } else {
            networkDialog =
                UIHelper.showProgressDialog(this, ShopProxy.queryShopInfo(REQ_CODE_QUERY_SHOP, apiCallback, sellerId));
        }
    }

    /**
     * Binds the header views and list and routes all button clicks to onClick.
     */
    private void initView() {
        list = (LoadMoreListView)findViewById(R.id.list);
        list.setOnLoadMoreListener(this);
        // Pull-to-refresh is turned off; new pages come only through the load-more row.
        list.setPullRefreshEnable(false);
        itemAdapter = new ItemAdapter(this);
        // This adapter gets two holder kinds: ShopItemHolder rows and the LoadMoreItemHolder row.
        itemAdapter.setViewTypeCount(2);
        //header
        View header = LayoutInflater.from(this).inflate(R.layout.shop_header, null);
        list.addHeaderView(header);
        list.setAdapter(itemAdapter);
        back = findViewById(R.id.back);
        share = findViewById(R.id.share);
        shopIcon = (CircleImageView)findViewById(R.id.shop_icon);
        shopIcon.setImageResource(R.drawable.biz_shop_icon);
        shopIcon.setCircleColor(0x80FFFFFF);

        shopBg = (TUrlImageView)findViewById(R.id.shop_bg);
        shopName = (TextView)findViewById(R.id.shop_name);

        btnWw = findViewById(R.id.btn_ww);
        btnCat = findViewById(R.id.btn_cat);
        content = findViewById(R.id.content);
        error = findViewById(R.id.error);
        errorView = (ErrorView)findViewById(R.id.error_view);

        back.setOnClickListener(this);
        share.setOnClickListener(this);
        btnWw.setOnClickListener(this);
        btnCat.setOnClickListener(this);
    }

    @Override public void onLoadMore() {

    }

    /**
     * Builds the share payload from the seller's nick and sellerId plus the shop logo, hands it to
     * the platform ShareService, and records a "Share" page property.
     */
    private void share() {
        ShareService service = BundlePlatform.getService(ShareService.class);
        ShareContent content = new ShareContent();
        content.channel = 111;
        content.scene = 2;
        content.title = "我在农村淘宝发现了一件好东西";
        content.content = nick;
        content.imgUrl = "https://img.example/tps/TB1XpKtLXXXXXcnXpXXXXXXXXXX-300-300.png";
        HashMap<String, Object> param = new HashMap<>();
        param.put("appId", "YOUR_APP_ID");
        param.put("pageName", "shop/main");
        HashMap<String, Serializable> requestMap = new HashMap<>();
        requestMap.put("sellerId", sellerId);
        param.put("requestMap", requestMap);
        content.requestParams = param;
        CShareNormalModel nm = new CShareNormalModel();
        nm.title = nick;
        nm.imgUrl = "https://img.example/tps/TB1U8ygLXXXXXXAXVXXXXXXXXXX-500-500.png";
        // A logo URL that lacks a scheme gets "http:" put in front so the share model receives an
        // absolute URL.
        if (iconUrl != null && !iconUrl.contains("http")) {
            iconUrl = "http:" + iconUrl;
        }
        nm.logoUrl = iconUrl;
        content.shareModel = nm;
        service.share(this, content, null);
        TraceService service1 = BundlePlatform.getService(TraceService.class);
        service1.setPageProperty("Page_CunShopMain", "Share");
    }

    /**
     * The category screen is opened for a result; onActivityResult reads the chosen categoryId.
     */
    private void gotoCat() {
        Intent intent = new Intent(this, ShopCategoryActivity.class);
        intent.putExtra("sellerId", sellerId);
        intent.putExtra("sellerType", sellerType);
        startActivityForResult(intent, 0);
    }

    /**
     * A category was picked: the list is emptied and the search restarts at offset 0 with the new
     * categoryId, behind a new progress dialog.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            categoryId = data.getStringExtra("categoryId");

            itemAdapter.clearHolders();
            itemAdapter.notifyDataSetChanged();
            pageStart = 0;
            networkDialog = UIHelper.showProgressDialog(this, loadItem());
        }
    }

    /**
     * Opens the platform chat route with the seller's nick, which is only set after a successful
     * shop query.
     */
    private void callWangWang() {
        BundlePlatform.route(this, new UrlBuilder().setHost("chatWithFocus").addParam("nick", nick).build());
    }

    /**
     * Item cells from ShopItemHolder use this activity as their click listener, so item taps
     * arrive here as well as button taps.
     */
    @Override public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.share) {
            share();
        } else if (id == R.id.btn_cat) {
            gotoCat();
        } else if (id == R.id.btn_ww) {
            Map<String, String> param = new HashMap<>();
            param.put("Logkey", "7");
            param.put("Area", "23");
            param.put("Ext", sellerId);
            sendUt(param, "WangWang");
            callWangWang();
        } else if (id == R.id.rfq_quote_array_item_left || id == R.id.rfq_quote_array_item_right) {
            Map<String, String> param = new HashMap<>();
            SearchBySellerInfoResponse.Item item = (SearchBySellerInfoResponse.Item)view.getTag();
            param.put("Logkey", "7");
            param.put("Area", "1");
            param.put("Value", item.itemId);
            param.put("Ext", sellerId);
            sendUt(param, "Item");

            BundlePlatform.route(this, new StringBuilder("detail?itemId=").append(item.itemId).append("&spm=")
                .append(SPM).toString());
        }

    }

    /**
     * Replaces the backdrop with a blurred copy of the logo bitmap.
     */
    private void blur(Bitmap bitmap) {
        try {
            Bitmap blurBitmap = FastBlur.blur(bitmap, 40, true);
            //将该bitmap设置为ImageView的背景
            BitmapDrawable drawable = new BitmapDrawable(blurBitmap);
            shopBg.setImageDrawable(drawable);
        } catch (Exception e) {
            // If blurring throws, the unblurred bitmap is shown so the backdrop is not left empty.
            Logger.e("shop", "bitmap blur failed");
            shopBg.setImageBitmap(bitmap);

        }

    }

    /**
     * Hides the content, shows the network error view and wires its retry button.
     */
    private void handleRequestFailed() {
        content.setVisibility(View.GONE);
        error.setVisibility(View.VISIBLE);
        errorView.setNetworkError(this);
        errorView.getButton().setVisibility(View.VISIBLE);
        // Retry clears the list and offset and reruns the whole flow from the shop query, not only
        // the item search.
        errorView.getButton().setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                itemAdapter.clearHolders();
                itemAdapter.notifyDataSetChanged();
                pageStart = 0;
                loadData();
            }
        });
    }

    private void stopLoadMore() {
        isLoadingMore = false;
    }

    /**
     * Requests the item page at pageStart for the current seller, seller type and category. The
     * "itemdata" argument is what this search is asked for, unlike the "catdata" request of the
     * category screen.
     */
    private ApiExecutor loadItem() {
        return ShopProxy.searchBySellerInfo(REQ_CODE_SEARCH, apiCallback, sellerId, sellerType, categoryId, pageStart,
            "[\"itemdata\"]");
    }

    /**
     * Only one load-more request runs at a time; further calls are ignored until a search response
     * clears the flag.
     */
    private void startLoadMore() {
        if (!isLoadingMore) {
            isLoadingMore = true;
            loadItem();
        }
    }

    /**
     * Records the given name as a page property on PAGE_NAME through TraceService.
     */
    private void sendUt(Map<String, String> param, String spm) {
        TraceService service = BundlePlatform.getService(TraceService.class);
        service.setPageProperty(PAGE_NAME, spm);
    }
}
