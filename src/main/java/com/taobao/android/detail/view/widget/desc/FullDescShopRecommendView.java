/*
 * Builds a panel that lists shop recommendations for one item and seller, and fetches them lazily
 * the first time the content view is requested. getContentView starts loadRecommend, which shows
 * the detail activity's mask and calls the recommendation engine. Its callbacks hide the mask,
 * then use showOnlyView to make either the list or a shared error view the container's only
 * visible child. A network failure shows the error view with a retry button that calls back into
 * this object and repeats the request. An empty result shows the error view without a retry
 * button.
 */
package com.taobao.android.detail.view.widget.desc;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.pnf.dex2jar2;
import com.taobao.android.detail.activity.DetailAppContext;
import com.taobao.android.detail.fragment.desc.helper.ImageLoaderCompat;
import com.taobao.android.detail.kit.view.widget.desc.DESCErrorView;
import com.taobao.android.detail.protocol.utils.NavUtils;
import com.taobao.cun.bundle.detail.R;
import com.taobao.tao.recommend.RecommendEngine;
import com.taobao.tao.recommend.controller.RecommendCellController;
import com.taobao.tao.recommend.core.RecommendContent;
import com.taobao.tao.recommend.listener.EventListener;
import com.taobao.tao.recommend.listener.RecommendResponseListener;
import com.taobao.tao.recommend.model.RecommendItemModel;

import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;

public class FullDescShopRecommendView implements DESCErrorView.OnErrorViewButtonClickListener {

    // 页面上盛装的容器
    private LinearLayout container;

    // 页面列表
    private ListView listView;

    // 页面展示的基本上下文
    private Context context;

    // 不同请求状态下的错误状态
    private DESCErrorView errorView = null;

    // 图片处理器
    private ImageLoaderCompat imageLoader;

    // 推荐话的结果列表的适配器
    private RecommendAdapter adapter;

    /**
     * Set to true only in onSuccess, and only after the mask check passes, so a failed or dropped
     * response makes the next getContentView call request again.
     */
    private boolean loaded = false;

    // 请求推荐宝贝相关参数
    private String itemId;
    private String sellerId;

    /**
     * 构造方法
     * @param cxt
     * @param itemId
     * @param sellerId
     */
    public FullDescShopRecommendView(Context cxt, String itemId, String sellerId) {
        this.context = cxt;
        container = new LinearLayout(context);
        ViewGroup.LayoutParams containerPM
                = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        container.setLayoutParams(containerPM);

        listView = new ListView(context);
        listView.setDividerHeight(0);
        listView.setCacheColorHint(0);
        listView.setScrollBarStyle(ListView.SCROLLBARS_OUTSIDE_OVERLAY);
        listView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // The list is added first; the error view is appended later on demand, so the container
        // holds at most these two children.
        container.addView(listView);

        this.itemId = itemId;
        this.sellerId = sellerId;
        this.loaded = false;
    }

    public View getContentView() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // The container is returned at once and filled asynchronously; a second call before a
        // response arrives starts another request, because loaded is still false.
        if (!loaded) {
            loadRecommend(itemId, sellerId);
        }
        return container;
    }

    /**
     * 显示Error view，并展示给用户相应的提示信息
     *
     * @param icon  错误图标资源
     * @param errorText  错误提示文案资源
     * @param isNeededRetryButton 是否需要重试按钮展示
     * @param errorListener 错误监听器
     */
    private void showErrorView(int icon,int errorText,boolean isNeededRetryButton, DESCErrorView.OnErrorViewButtonClickListener errorListener) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // 如果异常view为null，初始化异常view
        if (errorView == null) {
            errorView = new DESCErrorView(this.context);
        }
        errorView.showButton(isNeededRetryButton);
        // The listener is set only when a retry is wanted; a later empty-data call hides the
        // button but keeps the listener set earlier.
        if (isNeededRetryButton) {
            errorView.setOnReloadButtonClickListener(errorListener);
        }

        errorView.setErrorIconRes(icon);
        // errorText is a string resource id resolved here, while icon is handed over as a resource
        // id.
        errorView.setErrorTip(this.context.getString(errorText));
        showOnlyView(errorView);
    }

    /**
     * 完全展示传入view
     * @param newView
     */
    private void showOnlyView(View newView) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // Example: the container holds the list (visible) and the error view (gone), and
        // showOnlyView is called with the error view; the list becomes GONE, the error view
        // VISIBLE, and nothing is added. A view not yet present is appended after every other
        // child is hidden.
        int count = container.getChildCount();
        if (count > 0) {
            boolean hasView = false;
            for (int i = 0; i < count; i++) {
                View oldView = container.getChildAt(i);
                if (oldView == newView) {
                    hasView = true;
                    if (oldView.getVisibility() == View.GONE) {
                        oldView.setVisibility(View.VISIBLE);
                    }
                    continue;
                }
                if (oldView.getVisibility() == View.VISIBLE) {
                    oldView.setVisibility(View.GONE);
                }
            }
            if (!hasView) {
                container.addView(newView);
            }
        } else {
            container.addView(newView);
        }
    }


    /**
     * 请求推荐宝贝
     * @param itemId
     * @param sellerId
     */
    private void loadRecommend(String itemId, String sellerId) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // A new engine is built for every request, including each retry.
        RecommendEngine recommendEngine = new RecommendEngine(context);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("itemId", itemId);
        params.put("sellerId", sellerId);
        // 显示加载框
        if (DetailAppContext.getInstance() != null && DetailAppContext.getInstance().detailActivity != null
                && DetailAppContext.getInstance().detailActivity.getMask() != null) {
            DetailAppContext.getInstance().detailActivity.getMask().setVisibility(View.VISIBLE);
        }
        recommendEngine.requestRecommend("REC_SHOP", params, new RecommendResponseListener() {
            @Override
            public void onSuccess(RecommendContent recommendContent) {
                dex2jar2.b(dex2jar2.a() ? 1 : 0);
                // If the activity or its mask is gone when the response arrives, the result is
                // dropped: no list or error view is shown and loaded stays false.
                if (DetailAppContext.getInstance().detailActivity != null
                        && DetailAppContext.getInstance().detailActivity.getMask() != null) {
                    DetailAppContext.getInstance().detailActivity.getMask().setVisibility(View.GONE);

                    // A non-empty result gets a fresh adapter and brings the list to the front; a
                    // null or zero-size result shows the empty-data message with no retry button.
                    if (recommendContent != null && recommendContent.getSize() > 0) {                        adapter = new RecommendAdapter(recommendContent);
                        listView.setAdapter(adapter);
                        showOnlyView(listView);
                    } else {
                        showErrorView(R.string.taodetail_iconfont_shop, R.string.detail_fulldesc_error_emptydata_tip, false, null);
                    }
                    // Also reached for an empty result, so an empty shop is not fetched again.
                    loaded = true;
                }
            }
            @Override
            public void onError(MtopResponse mtopResponse) {
                dex2jar2.b(dex2jar2.a() ? 1 : 0);
                if (DetailAppContext.getInstance().detailActivity != null
                        && DetailAppContext.getInstance().detailActivity.getMask() != null) {
                    DetailAppContext.getInstance().detailActivity.getMask().setVisibility(View.GONE);
                    // Passing the outer instance routes the retry button to
                    // onErrorViewButtonClick.
                    showErrorView(R.string.taodetail_iconfont_wifi, R.string.detail_fulldesc_error_network_tip, true, FullDescShopRecommendView.this);
                }
            }
        });
    }

    /**
     * 重新加载回调
     * @param v
     */
    @Override
    public void onErrorViewButtonClick(View v) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // Retry reuses the ids stored by the constructor and ignores the loaded flag.
        loadRecommend(itemId, sellerId);
    }


    /**
     * 推荐宝贝适配器
     */
    public class RecommendAdapter extends BaseAdapter {

        /**
         * Each adapter keeps one content object for its whole life; a new response replaces the
         * adapter rather than updating this one.
         */
        private RecommendContent content;

        public RecommendAdapter(RecommendContent content) {
            this.content = content;
        }

        @Override
        public int getCount() {
            return content.getSize();
        }


        @Override
        public Object getItem(int position) {
            // Rows are built from content.getViewModel(position), so no item object is exposed
            // here.
            return null;
        }

        @Override
        public long getItemId(int position) {
            dex2jar2.b(dex2jar2.a() ? 1 : 0);
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            dex2jar2.b(dex2jar2.a() ? 1 : 0);
            // A new controller is made for every row call; convertView is passed on so the
            // controller can reuse a recycled row.
            RecommendCellController controller = new RecommendCellController(context, content.getViewModel(position));
            View rowView = controller.getView(convertView, parent);
            // The listener is attached after the row view is obtained, and the same listener is
            // used for every row.
            controller.prepare(listener);
            // A blank View stands in when the controller returns null, because ListView needs a
            // non-null row.
            return rowView == null ? new View(context) : rowView;
        }

        private EventListener listener = new EventListener() {
            @Override
            public void onClick(RecommendItemModel model) {
                dex2jar2.b(dex2jar2.a() ? 1 : 0);
                // Navigation happens only when the model exists and has a non-empty target URL.
                if (model != null && !TextUtils.isEmpty(model.getTargetUrl())) {
                    NavUtils.navigateTo(context, model.getTargetUrl());
                }
            }

            @Override
            public void onCartClick(RecommendItemModel model) {

            }

            @Override
            public void onLoadImg(String url, ImageView imageView, int width, int heiht) {
                dex2jar2.b(dex2jar2.a() ? 1 : 0);
                // The loader is created on the first image request and stored on the outer object,
                // so later adapters share it.
                if (imageLoader == null) {
                    imageLoader = new ImageLoaderCompat();
                }
                imageLoader.loadImage(url, width, heiht, imageView);
            }
        };
    }
}
