/*
 * Shows two recommendation sections. Each is a titled horizontal list of items, where a tap opens
 * the item's detail page and a button adds it to the cart. bindData starts a load with this holder
 * as the listener, and onSuccess hands the result to showData, which binds the result's first and
 * second category to the two sections. A section with no items is hidden. When both sections are
 * hidden, the result is missing or the request failed, the whole block is hidden and a monitor
 * event with the view model's ids is sent. Each section keeps one RecyclerViewAdapter, and each
 * item view holds its item id in its tag for both click handlers.
 */
package com.taobao.android.detail.kit.view.holder.main.market;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.utils.ImageLoaderCenter;
import com.taobao.android.detail.kit.utils.PathTracker;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.trade.protocol.ImageOption;
import com.taobao.android.detail.protocol.model.constant.TrackType;
import com.taobao.android.detail.protocol.utils.NavUtils;
import com.taobao.android.detail.protocol.utils.TrackUtils;
import com.taobao.android.detail.sdk.event.market.MarketAddCartEvent;
import com.taobao.android.detail.sdk.event.params.BaseTradeParams;
import com.taobao.android.detail.sdk.event.params.TradeParams;
import com.taobao.android.detail.sdk.model.network.market.MarketRecommendCategory;
import com.taobao.android.detail.sdk.model.network.market.MarketRecommendData;
import com.taobao.android.detail.sdk.model.network.market.MarketRecommendItem;
import com.taobao.android.detail.sdk.model.network.market.MarketRecommendResult;
import com.taobao.android.detail.sdk.request.MtopRequestListener;
import com.taobao.android.detail.sdk.vmodel.main.MarketRecommendViewModel;
import com.taobao.android.trade.event.EventCenterCluster;

import java.util.ArrayList;
import java.util.HashMap;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * 组合推荐
 */
public class MarketRecommendViewHolder extends DetailViewHolder<MarketRecommendViewModel> implements MtopRequestListener {
    // 现在写了两种推荐数据
    private RecommendHolder[] sectionHolders = new RecommendHolder[2];
    private ViewGroup    rootView;
    /**
     * Indexed like sectionHolders: section 0 uses the first container and the first category, and
     * section 1 uses the second.
     */
    private static final int[] containerIds = new int[]{R.id.see_container, R.id.buy_container};
    /**
     * Name passed to the path logs for this block.
     */
    public static String TAG = "MarketRecommendViewHolder";

    public MarketRecommendViewHolder(Context activity){
        super(activity);
    }

    @Override
    protected View createView(Context context) {
        rootView = (ViewGroup)View.inflate(context, R.layout.detail_market_recommend, null);
        // 创建每一个展示区域
        for(int i = 0; i < sectionHolders.length; i++){
            // RecommendHolder reads rootView in its constructor, so the sections must be built
            // after the inflate above.
            sectionHolders[i] = new RecommendHolder(containerIds[i]);
        }
        // The block stays hidden until showData finds at least one visible section.
        rootView.setVisibility(View.GONE);
        return rootView;
    }

    /**
     * 将数据跟视图绑定
     * @param viewModel
     */
    @Override
    protected void bindData(MarketRecommendViewModel viewModel) {
        // The result returns through onSuccess or onFailure because this holder is the listener.
        mViewModel.loadData(mContext, this);
        PathTracker.logRecommendChaoshi(TAG);
    }

    /**
     * 有数据，进行显示
     * @param obj
     */
    @Override
    public void onSuccess(Object obj) {
        showData((MarketRecommendData)obj);
    }

    /**
     * 拿不到数据，或者服务端返回出错，显示错误
     * @param obj
     */
    @Override
    public void onFailure(Object obj) {
        // The failure object must be an MtopResponse, or this cast throws.
        showError((MtopResponse) obj);
    }

    public void showData(MarketRecommendData data){
        if (data != null && data.result != null) {
            MarketRecommendResult result = data.result;
            // Each bind sets its own container's visibility, and the check below reads both, so
            // both binds must run first.
            sectionHolders[0].bind(result.firstCategory);
            sectionHolders[1].bind(result.secondCategory);
            // 如果两个都是隐藏的就隐藏整块
            if ((sectionHolders[0].container.getVisibility() != View.VISIBLE) && (sectionHolders[1].container.getVisibility() != View.VISIBLE)){
                clearContent();
                return;
            }
            rootView.setVisibility(View.VISIBLE);
        } else {
            // A null result object or a null result field also hides the block.
            clearContent();
        }
    }

    public void showError(MtopResponse error) {
        clearContent();
    }

    private void clearContent(){
        if (rootView != null){
            rootView.setVisibility(View.GONE);
        }
        // The parameters stay empty when there is no view model, and the monitor point is then an
        // empty string.
        HashMap<String, String> args = new HashMap();
        if (mViewModel != null) {
            args.put("tpId", mViewModel.tpId);
            args.put("sellerId", mViewModel.sellerId);
            args.put("logicArea", mViewModel.logicArea);
        }
        PathTracker.monitorChaoshiWithParams(mViewModel != null ? mViewModel.monitorPoint : "", args);
    }

    @Override
    public void recycle() {
        super.recycle();
        if (rootView != null){
            // Removes both sections from the root.
            rootView.removeAllViews();
        }
    }

    /**
     * 显示一项推荐区内容
     */
    class RecommendHolder{
        public ViewGroup container;
        public RecyclerView recyclerView;
        public TextView  titleText;
        /**
         * Created on the first non-empty bind and reused afterwards, so that first category fixes
         * its avType.
         */
        private RecyclerViewAdapter adapter;

        public RecommendHolder(int containerId){
            container = (ViewGroup)rootView.findViewById(containerId);
            titleText = (TextView)container.findViewById(R.id.title);
            recyclerView = (RecyclerView)container.findViewById(R.id.recycler_view);
            // Items scroll sideways in a single row.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
        }

        public void bind(MarketRecommendCategory category){
            // A null category, null list or empty list hides only this section. showData decides
            // whether the whole block hides.
            if (category != null && category.items != null && !category.items.isEmpty()){
                container.setVisibility(View.VISIBLE);
                titleText.setText(category.title);
                if (adapter == null){
                    String avType = "BuyMore";
                    // A category whose id equals this fixed string is tracked as SeeMore, and
                    // every other category is tracked as BuyMore. The choice is made once, when
                    // the adapter is created.
                    if ("2015052019".equals(category.categoryId)){
                        avType = "SeeMore";
                    }
                    adapter = new RecyclerViewAdapter(avType);
                    recyclerView.setAdapter(adapter);
                }
                // Replaces the adapter's items on every bind, including later binds that reuse the
                // adapter.
                adapter.setItems(category.items);
                // Logged once per section that has items, so a result with two filled sections
                // logs twice.
                PathTracker.logRecommendChaoshiSuccess(TAG);
            } else {
                container.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 显示区域内的每一项
     */
    class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewHolder>{
        /**
         * The adapter's own list. setItems copies references into it, so later changes to the
         * caller's list appear only after setItems runs again.
         */
        private ArrayList<MarketRecommendItem> items = new ArrayList<MarketRecommendItem>();
        private String avType;

        public RecyclerViewAdapter(String avType) {
            this.avType = avType;
        }

        public void setItems(ArrayList<MarketRecommendItem> items){
            // Clearing first means a null or empty argument leaves the adapter empty.
            this.items.clear();
            if (items != null && !items.isEmpty()) {
                this.items.addAll(items);
            }
            // Redraws the whole list, with no per-item change events.
            notifyDataSetChanged();
        }

        @Override
        public RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return createItemHolder(viewGroup, viewType);
        }

        public RecyclerViewHolder createItemHolder(ViewGroup viewGroup, int viewType) {
            View view = View.inflate(viewGroup.getContext(), R.layout.detail_market_recommend_item, null);
            // The section's avType is passed to every item holder for its click tracking.
            RecyclerViewHolder itemViewHolder = new RecyclerViewHolder(view, avType);
            return itemViewHolder;
        }

        public void bindItem(RecyclerViewHolder itemViewHolder, int position){
            // position comes from RecyclerView and lies within getItemCount, the size of this
            // list.
            MarketRecommendItem item = items.get(position);
            // 用于点击时打开页面
            itemViewHolder.itemView.setTag(item.itemId);
            // 显示分割线,第一项不显示分隔线
            itemViewHolder.divider.setVisibility(position > 0 ? View.VISIBLE : View.GONE);
            // 第一个参数是image view，第二个是图片地址
            if(!TextUtils.isEmpty(item.picUrl)) {
                // A failed load shows the fallback drawable set here.
                ImageOption options = new ImageOption.ImageOptionBuilder().setErrorResId(R.drawable.detail_img_load_fail).build();
                ImageLoaderCenter.getLoader(mContext).loadImage(itemViewHolder.iconImage, item.picUrl, null, null, options);
            } else {
                // Clearing the drawable keeps a reused holder from showing the image of its
                // previous item.
                itemViewHolder.iconImage.setImageDrawable(null);
            }
            if (!TextUtils.isEmpty(item.price)) {
                itemViewHolder.priceText.setVisibility(View.VISIBLE);
                itemViewHolder.priceText.setText(item.price);
            } else {
                // INVISIBLE keeps the price's space and hides text left from a previous item. The
                // title below is handled the same way.
                itemViewHolder.priceText.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(item.title)) {
                itemViewHolder.titleText.setVisibility(View.VISIBLE);
                itemViewHolder.titleText.setText(item.title);
            } else {
                itemViewHolder.titleText.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerViewHolder itemViewHolder, int position) {
            bindItem(itemViewHolder, position);
        }

        @Override
        public int getItemCount() {
            // The item count is the size of the copied list, so it changes only through setItems.
            return items.size();
        }
    }

    class RecyclerViewHolder extends RecyclerView.ViewHolder{
        /**
         * Holds the same view as RecyclerView.ViewHolder.itemView.
         */
        public View itemView;
        public AliImageView iconImage;
        public TextView priceText;
        public TextView titleText;
        public ImageView addCartButton;
        public View divider;

        public RecyclerViewHolder(View itemView, final String avType) {
            super(itemView);
            this.itemView = itemView;
            iconImage = (AliImageView)this.itemView.findViewById(R.id.item_icon);
            addCartButton = (ImageView)this.itemView.findViewById(R.id.add_cart);
            titleText = (TextView)this.itemView.findViewById(R.id.item_title);
            priceText = (TextView)this.itemView.findViewById(R.id.item_price);
            divider = (View)this.itemView.findViewById(R.id.divider);
            // The listener is set once per holder and reads the tag at click time, so it follows
            // whichever item bindItem last put in the holder.
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 商品详情
                    String itemId = (String)v.getTag();
                    if(!TextUtils.isEmpty(itemId)){
                        TrackUtils.track(TrackType.BUTTON, "GotoDetail", new String[]{"itemId=" + itemId, "avType=" + avType});
                        // The item id fills the %s slot of a fixed URL template, so id 123 gives a
                        // path ending in i123.htm.
                        String url = String.format("http://a.m.taobao.com/i%s.htm", itemId);
                        NavUtils.navigate(mContext.getApplicationContext(), url);
                    }
                }
            });

            addCartButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the tag from the item view rather than the button, because bindItem
                    // tags only the item view.
                    String itemId = (String)RecyclerViewHolder.this.itemView.getTag();
                    if(!TextUtils.isEmpty(itemId)){
                        TrackUtils.track(TrackType.BUTTON, "AddCart", new String[]{"itemId=" + itemId, "avType=" + avType});
                        // 点击加入购物车
                        HashMap<String, String> extInfo = new HashMap<String, String>();
                        // tpId is added only when present. Otherwise the extras map stays empty.
                        if (mViewModel != null && !TextUtils.isEmpty(mViewModel.tpId)) {
                            extInfo.put("tpId", mViewModel.tpId);
                        }
                        // 使用交易提供的自定义数据来商品添加到购物车
                        BaseTradeParams tradeParams = new BaseTradeParams.Builder().setBuyNum(1L).setItemId(itemId).setExtras(extInfo).build();
                        MarketAddCartEvent addCartEvent = new MarketAddCartEvent(new TradeParams(tradeParams, false));
                        // This holder does not change the cart itself. It posts the event, and the
                        // event's subscribers handle the add.
                        EventCenterCluster.post(mContext, addCartEvent);
                    }
                }
            });
        }
    }
}
