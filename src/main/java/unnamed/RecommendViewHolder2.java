/*
 * Shows recommended products in two categories, each a titled horizontal list whose rows open the
 * item's page or add it to the cart. Binding fetches recommendations through the model with this
 * cell as callback. onSuccess feeds showData, which binds both category holders and reveals the
 * block only if at least one of them has items. An empty result, two empty categories or a failed
 * fetch all go to showEmpty, which hides the block and reports an analytics event with the model's
 * ids.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.sdk.model.network.market.MarketRecommendCategory;
import com.taobao.android.detail.sdk.model.network.market.MarketRecommendData;
import com.taobao.android.detail.sdk.model.network.market.MarketRecommendItem;
import com.taobao.android.detail.sdk.model.network.market.MarketRecommendResult;

import java.util.ArrayList;
import java.util.HashMap;

import mtopsdk.mtop.domain.MtopResponse;
import com.taobao.android.detail.kit.R;

/**
 * 推荐商品
 */
public class RecommendViewHolder2 extends BaseCell implements ResultCallback2 {

    public static String TAG = "MarketRecommendViewHolder";

    /**
     * Indexes match categoryHolders: slot 0 binds firstCategory and slot 1 binds secondCategory in
     * showData.
     */
    private static final int[] containerIds = new int[] {R.id.see_container, R.id.buy_container};
    private ViewGroup container;
    private RecommendCategoryHolder[] categoryHolders = new RecommendCategoryHolder[2];

    public RecommendViewHolder2(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {
        container = (ViewGroup) View.inflate(context, R.layout.detail_market_recommend, null);
        // Holders must be built after container is assigned, because each one finds its views
        // through the outer container.
        for (int index = 0; index < categoryHolders.length; index++) {
            categoryHolders[index] = new RecommendCategoryHolder(containerIds[index]);
        }

        container.setVisibility(View.GONE);
        return container;
    }

    @Override
    protected void bindModel(BaseComponentModel model) {
        bindRecommend((Component41001) model);
    }

    protected void bindRecommend(Component41001 model) {
        ((Component41001) this.model).fetchRecommend(context, this);
        DetailAnalytics.trackRecommendChaoshi(TAG);
    }

    public void showData(MarketRecommendData data) {
        if (data == null || data.result == null) {
            // 当商品推荐为空的时候，上报商品推荐埋点
            showEmpty();
            return;
        }

        MarketRecommendResult recommendResult = data.result;
        categoryHolders[0].bind(recommendResult.firstCategory);
        categoryHolders[1].bind(recommendResult.secondCategory);
        // When both categories are hidden, the empty event is reported and the container stays
        // hidden.
        if (categoryHolders[0].container.getVisibility() != View.VISIBLE
                && categoryHolders[1].container.getVisibility() != View.VISIBLE) {
            // 当商品推荐为空的时候，上报商品推荐埋点
            showEmpty();
            return;
        }
        container.setVisibility(View.VISIBLE);
    }

    public void showFailure(MtopResponse response) {
        // 当商品推荐为空的时候，上报商品推荐埋点
        showEmpty();
    }


    /**
     * This hides the container and reports tpId, sellerId and logicArea. With no model, the
     * page name is "" and the args map is empty.
     */
    private void showEmpty() {
        if (container != null) {
            container.setVisibility(View.GONE);
        }
        // 当商品推荐为空的时候，上报商品推荐埋点
        HashMap<String, String> args = new HashMap<>();
        if (model != null) {
            // Values go in as they are, so a null tpId, sellerId or logicArea is stored as a null
            // map value.
            args.put("tpId", ((Component41001) model).tpId);
            args.put("sellerId", ((Component41001) model).sellerId);
            args.put("logicArea", ((Component41001) model).logicArea);
        }
        DetailAnalytics.reportChaoShiWithParams(model != null ? ((Component41001) model).pageName : "", args);
    }


    @Override
    public void recycle() {
        super.recycle();
        if (container != null) {
            container.removeAllViews();
        }
    }


    /**
     * Wraps one category area: a title and a horizontal RecyclerView whose adapter is created on
     * the first non-empty bind and reused afterwards.
     */
    class RecommendCategoryHolder {
        public ViewGroup container;
        public TextView title;
        public RecyclerView recycler;
        private RecommendAdapter adapter;

        public RecommendCategoryHolder(int containerId) {
            container = (ViewGroup) RecommendViewHolder2.this.container.findViewById(containerId);
            title = (TextView) container.findViewById(R.id.title);
            recycler = (RecyclerView) container.findViewById(R.id.recycler_view);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recycler.setLayoutManager(layoutManager);
        }


        public void bind(MarketRecommendCategory data) {
            // A null category, a null item list or an empty list hides this area; showData checks
            // this visibility to decide whether the whole block shows.
            if (data == null || data.items == null || data.items.isEmpty()) {
                container.setVisibility(View.GONE);
                return;
            }

            container.setVisibility(View.VISIBLE);
            title.setText(data.title);
            // The adapter and its avType are fixed by the first non-empty bind. A categoryId equal
            // to the one constant gives SeeMore and any other gives BuyMore, and later binds with
            // a different categoryId keep the first choice.
            if (adapter == null) {
                String avType = "2015052019".equals(data.categoryId) ? "SeeMore" : "BuyMore";
                adapter = new RecommendAdapter(avType);
                recycler.setAdapter(adapter);
            }
            // Each non-empty bind replaces the list contents and sends a success event, so binding
            // both categories can send it twice.
            adapter.setItems(data.items);
            DetailAnalytics.trackRecommendChaoshiSuccess(TAG);
        }
    }

    class RecommendAdapter extends RecyclerView.Adapter {

        /**
         * Owned by the adapter: setItems copies into it, so later changes to the caller's list do
         * not show until setItems is called again.
         */
        private ArrayList<MarketRecommendItem> items = new ArrayList<>();
        private String avType;

        public RecommendAdapter(String avType) {
            this.avType = avType;
        }

        public void setItems(ArrayList<MarketRecommendItem> newItems) {
            items.clear();
            if (newItems != null && !newItems.isEmpty()) {
                items.addAll(newItems);
            }
            // Called even when newItems is null or empty, so the list is redrawn empty.
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((RecommendItemHolder) holder, position);
        }



        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Every holder inflated by this adapter carries the adapter's avType into its click
         * listeners.
         */
        public RecommendItemHolder createItemHolder(ViewGroup parent, int viewType) {
            View root = View.inflate(parent.getContext(), R.layout.detail_market_recommend_item, null);
            return new RecommendItemHolder(root, avType);
        }

        public void bindItem(RecommendItemHolder holder, int position) {
            MarketRecommendItem item = items.get(position);
            // The root tag holds item.itemId, which both click listeners read.
            holder.root.setTag(item.itemId);
            // The divider is hidden on the first item only, so with 3 items positions 1 and 2 show
            // one.
            holder.divider.setVisibility(position > 0 ? View.VISIBLE : View.GONE);

            // An empty picUrl clears the image, so a reused holder shows no earlier picture.
            if (!TextUtils.isEmpty(item.picUrl)) {
                ImageOptions options = new ImageOptions.Builder()
                        .setErrorResId(R.drawable.detail_img_load_fail)
                        .build();
                ImageLoader.with(context).load(holder.icon, item.picUrl, null, null, options);
            } else {
                holder.icon.setImageDrawable(null);
            }
            // item.price is written to the price view, and item.title to the title view.
            if (!TextUtils.isEmpty(item.price)) {
                holder.price.setVisibility(View.VISIBLE);
                holder.price.setText(item.price);
            } else {
                holder.price.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(item.title)) {
                holder.title.setVisibility(View.VISIBLE);
                holder.title.setText(item.title);
            } else {
                holder.title.setVisibility(View.INVISIBLE);
            }
        }
    }


    /**
     * Holds one item view. Its two listeners are created once per holder and read the root tag at
     * click time, so a holder reused for another position acts on the item bound last.
     */
    class RecommendItemHolder extends RecyclerView.ViewHolder {
        public View root;
        public AliImageView icon;
        public ImageView cartButton;
        public TextView title;
        public TextView price;
        public View divider;

        public RecommendItemHolder(View itemView, String avType) {
            super(itemView);

            root = itemView;
            icon = (AliImageView) root.findViewById(R.id.item_icon);
            cartButton = (ImageView) root.findViewById(R.id.add_cart);
            title = (TextView) root.findViewById(R.id.item_title);
            price = (TextView) root.findViewById(R.id.item_price);
            divider = root.findViewById(R.id.divider);

            root.setOnClickListener(new DetailClickListener(this, RecommendViewHolder2.this, avType));

            cartButton.setOnClickListener(new AddCartClickListener(this, RecommendViewHolder2.this, avType));
        }

    }


    @Override
    public void onFailure(Object error) {
        // Errors arrive here as MtopResponse, unlike the flash and hot cells, which cast them to
        // Response.
        showFailure((MtopResponse) error);
    }

    @Override
    public void onSuccess(Object result) {
        showData((MarketRecommendData) result);
    }


}
