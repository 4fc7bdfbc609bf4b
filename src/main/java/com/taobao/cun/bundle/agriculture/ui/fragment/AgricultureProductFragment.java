/*
 * Shows an agriculture product list: banner and category components as list headers, then products
 * two per row. It adds paging, a pinned category header, a search entrance, a back button and an
 * error view. onCreate creates AgricultureProductController and registers it for
 * AgricultureProductMessage. doActivityCreated requests the "agriculture_product_banner" content;
 * its callback appends the controller's category header and turns each component into a list
 * header. Paging goes from the list, or from the in-list load-more row, through startLoadMore
 * (guarded by isLoadingMore) to controller.loadNextPage. The controller returns items through
 * updateProducupdateProductListtList and then calls stopLoadMore.
 */
package com.taobao.cun.bundle.agriculture.ui.fragment;

import android.widget.TextView;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.RelativeLayout;

import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.account.cunmin.AccountProfile;
import com.taobao.cun.bundle.account.cunmin.AccountService;
import com.taobao.cun.bundle.adapter.ILoadMore;
import com.taobao.cun.bundle.adapter.ItemAdapter;
import com.taobao.cun.bundle.adapter.ItemData;
import com.taobao.cun.bundle.adapter.ItemHolder;
import com.taobao.cun.bundle.adapter.LoadMoreItemHolder;
import com.taobao.cun.bundle.agriculture.R;
import com.taobao.cun.bundle.agriculture.control.AgricultureProductController;
import com.taobao.cun.bundle.agriculture.message.AgricultureProductMessage;
import com.taobao.cun.bundle.agriculture.ui.ProdeuctItemHolder;
import com.taobao.cun.bundle.agriculture.util.AgricultureUtUtil;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.dynamic.DynamicHelper;
import com.taobao.cun.bundle.dynamic.IDynamicCallback;
import com.taobao.cun.bundle.foundation.network.ResponseMessage;
import com.taobao.cun.bundle.foundation.trace.TraceService;
import com.taobao.cun.bundle.foundation.trace.TrackAnnotation;
import com.taobao.cun.bundle.search.model.Result;
import com.taobao.cun.bundle.util.MessageHelper;
import com.taobao.cun.ui.ErrorView;
import com.taobao.cun.ui.TabFragment;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.ui.dynamic.ComponentEngine;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.ui.dynamic.framework.IComponentHolder;
import com.taobao.cun.ui.loadmorelist.LoadMoreListView;
import com.taobao.cun.util.MD5Helper;
import com.taobao.cun.util.UIUtil;
import com.taobao.uikit.extend.feature.features.SmoothScrollFeature;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@TrackAnnotation(pageName = "Page_CunAgricultureProduct",spm = "8409887")
public class AgricultureProductFragment extends TabFragment implements View.OnClickListener,LoadMoreListView.OnLoadMoreListener {
    private static final int AGRICULTURE_PRODUCT_BANNER_REQUEST_CODE = 1;

    private final String TAG = "AgricultureProductFragment";

    //商品列表
    private LoadMoreListView contentListView;

    //错误提示
    private ErrorView errorView;

    private View searchEntranceView;

    private AgricultureProductController controller;

    // 吸顶头部
    private View attachCategoryHeader;

    /**
     * Blocks overlapping page requests. startLoadMore sets it and only stopLoadMore clears it, so
     * every page request, successful or not, must end in stopLoadMore or paging stops for good.
     */
    private boolean isLoadingMore = false;

    private AccountService personalProxy;

    private ItemAdapter itemAdapter;

    /**
     * Position of the last header, compared in onScroll with the first visible position. For
     * example, two banner components plus the category header give three headers and headerCount
     * 2. The pinned header then appears once firstVisibleItem reaches 3, when the in-list category
     * header has scrolled off.
     */
    private int headerCount;
    private View listTip;
    private View back;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controller = new AgricultureProductController(this);
        // Registration here is paired with unregistration in onDestroy, so the controller gets
        // product messages only while the fragment exists.
        BundlePlatform.registerReceiver(AgricultureProductMessage.class,controller);
        personalProxy = BundlePlatform.getService(AccountService.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BundlePlatform.unregisterReceiver(AgricultureProductMessage.class,controller);
        if (controller != null) {
            controller.unregister();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        BundlePlatform.getService(TraceService.class).fragmentAppear(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        BundlePlatform.getService(TraceService.class).fragmentDisappear(this);
    }

    @Override
    public View doCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.cun_agriculture_fragment_product, container, false);
        // The pinned copy uses buildCategoryHeader(false), while the in-list header uses true. The
        // cast requires the layout's root to be a RelativeLayout, because the copy is added to it
        // directly.
        attachCategoryHeader = buildAttachCategoryHeader((RelativeLayout) contentView);

        contentListView = (LoadMoreListView)contentView.findViewById(R.id.cun_agriculture_product_list);
        // smoothScrollFeature is a field initialised when the fragment is constructed, so it is
        // already set when it is attached here.
        contentListView.setOnScrollListener(smoothScrollFeature);
        contentListView.setOnLoadMoreListener(this);
        contentListView.setPullRefreshEnable(false);
        itemAdapter = new ItemAdapter(getContext());
        // Two view types match the two holder kinds added later: product rows and the load-more
        // row.
        itemAdapter.setViewTypeCount(2);
        contentListView.setAdapter(itemAdapter);

        listTip = contentView.findViewById(R.id.cun_agriculture_product_list_tip);
        listTip.setOnClickListener(this);
        searchEntranceView = contentView.findViewById(R.id.cun_agriculture_product_search_entrance);
        searchEntranceView.setOnClickListener(this);
        back = contentView.findViewById(R.id.back);
        back.setOnClickListener(this);

        errorView = (ErrorView)contentView.findViewById(R.id.error_view);
        return contentView;
    }

    @Override
    public void doActivityCreated(Bundle savedInstanceState) {
        requestPageData();
    }

    private void requestPageData() {
        // The result arrives in bannerDynamicCallback; the error view's retry button repeats this
        // same request.
        DynamicHelper.getInstance().requestContent(1, "agriculture_product_banner", bannerDynamicCallback);
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        // Expects the clicked cell's tag to be its Result.Item; a null tag throws
        // NullPointerException when itemId is read.
        if (vId == R.id.rfq_quote_array_item_left || vId == R.id.rfq_quote_array_item_right) {
            Result.Item itemData = (Result.Item)v.getTag();
            BundlePlatform.route(getContext(),"detail?itemId="+itemData.itemId);
            itemClickUt(itemData);
        } else if (vId == R.id.cun_agriculture_product_search_entrance) {
            AgricultureUtUtil.send("Page_CunAgricultureProduct","ProductSearch");
            BundlePlatform.route(getActivity(),"cuntao://agriculture/search");
        } else if (vId == R.id.cun_agriculture_product_list_tip) {
            // The list tip scrolls back to the first position, the top of the headers.
            contentListView.setSelection(0);
        } else if (vId == R.id.back) {
            getActivity().finish();
        }
    }

    /**
     * Sends a click event with an MD5Helper.randomMd5 value built from the user id ("" when there
     * is no profile), the item id, a 1-based position (position 0 is sent as "1") and area "1".
     */
    private void itemClickUt(Result.Item itemData) {
        Map<String,String> args = new HashMap<String,String>();
        AccountProfile profile = personalProxy.getUserProfile();
        args.put("rn",MD5Helper.randomMd5(profile == null ? "" : profile.userId));
        args.put("auction_id",itemData.itemId + "");
        args.put("position",(itemData.position + 1) + "");
        args.put("area","1");
        BundlePlatform.getService(TraceService.class).sendEventWithParams("Page_CunAgricultureProduct","Item",args);
    }

    IDynamicCallback bannerDynamicCallback = new IDynamicCallback() {

        @Override
        public void onSuccess(int type, List<ComponentDataWrapper> componentDatas) {
            // A null list becomes an empty one so the category header is still added. That header
            // is always last, which builderHeader relies on to compute headerCount.
            if (componentDatas == null) {
                componentDatas = new ArrayList<ComponentDataWrapper>();
            }
            componentDatas.add(controller.buildCategoryHeader(true));
            builderHeader(componentDatas);
        }

        @Override
        public void onFailure(int type,ResponseMessage msg) {
            onLoadDataFail(msg);
        }
    };

    SmoothScrollFeature smoothScrollFeature = new SmoothScrollFeature() {
        @Override
        public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            super.onScroll(absListView,firstVisibleItem,visibleItemCount,totalItemCount);

            // Strictly greater than, so the pinned copy appears only after the in-list category
            // header, at position headerCount, has scrolled out of view.
            if (firstVisibleItem > headerCount) {
                showCategoryHeader();
            } else {
                hideCategoryHeader();
            }
        }
    };

    @Override
    public void onLoadMore() {
        startLoadMore();
    }

    private void showCategoryHeader() {
        attachCategoryHeader.setVisibility(View.VISIBLE);
    }

    private void hideCategoryHeader() {
        attachCategoryHeader.setVisibility(View.INVISIBLE);
    }

    /**
     * Each component becomes a header view that cannot be selected, added in the order received,
     * with the category header last.
     */
    private void builderHeader(List<ComponentDataWrapper> componentDatas) {
        int headerViewSize = componentDatas.size();
        for (int i= 0; i < headerViewSize; i++) {
            View headerView = createComponentView(componentDatas.get(i));
            contentListView.addHeaderView(headerView,null,false);
            headerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,headerView.getHeight()));
        }
        // A new, empty adapter is set after the headers are added, so any product rows held by the
        // previous adapter are dropped.
        resetHeader();
        // Example: four components give headerCount 3, the position of the category header.
        headerCount = headerViewSize - 1;
    }

    public void resetHeader() {
        itemAdapter = new ItemAdapter(getContext());
        itemAdapter.setViewTypeCount(2);
        contentListView.setAdapter(itemAdapter);
    }

    private void startLoadMore() {
        if (!isLoadingMore) {
            isLoadingMore = true;
            // The controller is expected to report back through updateProducupdateProductListtList
            // and stopLoadMore, which reopens the guard.
            controller.loadNextPage();
        }
    }

    public void stopLoadMore() {
        isLoadingMore = false;
        // Ends both the refresh and the load-more indicators, whichever one is active.
        contentListView.onRefreshComplete();
        contentListView.onLoadCompelete();
    }

    public void noMoreDate() {
        UIHelper.showShortToast(getContext(),R.string.loading_finish);
    }

    private View createComponentView(ComponentDataWrapper componentData) {
        // The provider is chosen by the component's type. The container width is set to the screen
        // width before bind, so the holder sees it while binding at position 0.
        IComponentHolder iComponentHolder = ComponentEngine.createProvider(componentData.getType()).createHolder(getActivity(), null);
        View componentView = iComponentHolder.getView();
        componentData.setContainerWidth(UIHelper.getScreenWidth(CunAppContext.getApplication()));
        iComponentHolder.bind(0,componentData,null);
        return componentView;
    }

    private View buildAttachCategoryHeader(RelativeLayout contentView) {
        ComponentDataWrapper componentData = controller.buildCategoryHeader(false);
        View attachView = createComponentView(componentData);
        // The pinned header is 40 dp high and only as wide as its content, placed below the search
        // entrance.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,UIUtil.dpToPx(getContext(),40.0F));
        layoutParams.addRule(RelativeLayout.BELOW,R.id.cun_agriculture_product_search_entrance);
        contentView.addView(attachView,layoutParams);
        return attachView;
    }

    /**
     * Pairs items two per row: five items give rows (0,1), (2,3) and (4) with a null right cell. A
     * trailing LoadMoreItemHolder is removed first. When isHaseMore is true a load-more row is
     * appended after the new rows. An empty list changes nothing, and a null list throws.
     */
    public void updateProducupdateProductListtList(List<Result.Item> items,boolean isHaseMore) {
        int itemSize = items.size();
        if (itemSize > 0) {
            ItemHolder loadMoreHolder = null;
            if (itemAdapter.getCount() > 0) {
                loadMoreHolder = itemAdapter.getHolder(itemAdapter.getCount() - 1);
                if (loadMoreHolder instanceof LoadMoreItemHolder) {
                    itemAdapter.removeHolder(loadMoreHolder);
                }
            }
            int index = 0;
            while (index < itemSize) {
                ItemData itemData = new ItemData();
                itemData.left = items.get(index);
                index ++;
                if (index < itemSize) {
                    itemData.right = items.get(index);
                    index ++;
                }
                ProdeuctItemHolder productItemHolder = new ProdeuctItemHolder(itemData,this);
                itemAdapter.addHolder(productItemHolder);
            }
            if (isHaseMore) {
                if (loadMoreHolder == null) {
                    loadMoreHolder = new LoadMoreItemHolder(new ILoadMore() {
                        @Override
                        public void loadMore() {
                            startLoadMore();
                        }
                    });
                }
                itemAdapter.addHolder(loadMoreHolder);
            }
            // Refreshes the list only when rows were added, because this call sits inside the
            // itemSize check.
            itemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the server message, if any, and then replaces the list with the error view.
     */
    public void onLoadDataFail(ResponseMessage msg) {
        showLoadDataFailMessage(msg);
        showErrorViewInner();
    }

    public void showLoadDataFailMessage(ResponseMessage msg) {
        if (msg != null) {
            MessageHelper.getInstance().showResponse(getContext(), msg);
        }
    }

    public void showErrorViewInner() {
        contentListView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        errorView.setTitle(CunAppContext.getApplication().getString(R.string.cun_agriculture_error_title));
        errorView.setImage(R.drawable.cun_error_page_default);
        ((TextView) errorView.getButton()).setText(CunAppContext.getApplication().getString(R.string.cun_agriculture_error_refresh));
        errorView.getButton().setVisibility(View.VISIBLE);
        errorView.getButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contentListView.setVisibility(View.VISIBLE);
                errorView.setVisibility(View.GONE);
                // Retrying repeats the banner request, so on success builderHeader adds the
                // headers and resets the adapter again.
                requestPageData();
            }
        });
    }
}
