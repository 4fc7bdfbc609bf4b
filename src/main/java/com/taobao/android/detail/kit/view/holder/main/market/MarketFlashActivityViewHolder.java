/*
 * Shows a time-limited activity block with a title, a countdown and up to three item tiles, and
 * keeps it hidden until data arrives. bindData asks the view model to load, with this holder as
 * the listener, and the result comes back through onSuccess or onFailure. A result with at least
 * one item fills the views, starts the countdown and shows the block. Any other result hides the
 * block and sends a monitor event. When the countdown completes, onCompleted loads again, so every
 * successful fill restarts the timer from the new end time and the cycle repeats.
 */
package com.taobao.android.detail.kit.view.holder.main.market;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anetwork.channel.Response;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.utils.ImageLoaderCenter;
import com.taobao.android.detail.kit.utils.PathTracker;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.kit.view.widget.base.chronometer.ChronometerView;
import com.taobao.android.detail.protocol.adapter.helper.ImageSize;
import com.taobao.android.detail.protocol.model.constant.TrackType;
import com.taobao.android.detail.protocol.utils.NavUtils;
import com.taobao.android.detail.protocol.utils.TrackUtils;
import com.taobao.android.detail.sdk.model.network.market.MarketFlashActivity;
import com.taobao.android.detail.sdk.model.network.market.MarketFlashActivityData;
import com.taobao.android.detail.sdk.model.network.market.MarketFlashActivityItem;
import com.taobao.android.detail.sdk.request.HttpRequestListener;
import com.taobao.android.detail.sdk.vmodel.main.MarketFlashActivityViewModel;

public class MarketFlashActivityViewHolder extends DetailViewHolder<MarketFlashActivityViewModel> implements ChronometerView.OnCompleteListener, HttpRequestListener{
    private ViewGroup rootView;
    private TextView titleView;
    private ChronometerView chronometerView;

    /**
     * One holder per tile slot. The three id arrays below use the same order, so slot i uses icon
     * i, price i and container i. The count 3 here, in those arrays and in the loops must stay
     * equal.
     */
    private FlashItemViewHolder[] itemHolders = new FlashItemViewHolder[3];

    private static final int[] itemIconIds = new int[]{R.id.item_icon0, R.id.item_icon1, R.id.item_icon2};
    private static final int[] itemPriceIds = new int[]{R.id.item_price0, R.id.item_price1, R.id.item_price2};
    private static final int[] itemContainerIds = new int[]{R.id.item0_container, R.id.item1_container, R.id.item2_container};

    public MarketFlashActivityViewHolder(Context activity){
        super(activity);
    }

    @Override
    protected View createView(Context context) {
        rootView = (ViewGroup)View.inflate(context, R.layout.detail_market_flash_activity, null);
        titleView = (TextView)rootView.findViewById(R.id.flash_title);
        chronometerView = (ChronometerView)rootView.findViewById(R.id.chronometer);
        // The holder itself receives the countdown's completion, and onCompleted turns it into a
        // reload.
        chronometerView.setOnCompleteListener(this);

        // Binds each slot's views once. Later fills change only their content and visibility.
        for(int i = 0; i < 3; i++){
            itemHolders[i] = new FlashItemViewHolder();
            itemHolders[i].image = (AliImageView)rootView.findViewById(itemIconIds[i]);
            itemHolders[i].priceText = (TextView)rootView.findViewById(itemPriceIds[i]);
            itemHolders[i].container = (ViewGroup)rootView.findViewById(itemContainerIds[i]);
        }

        // 设置整个活动点击事件
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every click on the block is tracked as Banner1, even when no link is set and
                // nothing opens.
                TrackUtils.track(TrackType.BUTTON, "Banner1");
                // 链接地址写在Tag里，直接取出来即可
                String url = (String) v.getTag();
                // 如果url不为空就直接打开链接
                if (!TextUtils.isEmpty(url)){
                    NavUtils.navigate(mContext.getApplicationContext(), url);
                }
            }
        });
        // The block stays hidden until showActivity receives data with items, so an empty or
        // failed load never leaves a blank block on screen.
        rootView.setVisibility(View.GONE);
        return rootView;
    }

    @Override
    protected void bindData(MarketFlashActivityViewModel viewModel) {
        // Nothing is drawn here; the load result arrives through onSuccess or onFailure because
        // this holder is passed as the listener.
        viewModel.loadData(mContext, this);
        PathTracker.logTimelimitActivity("MarketFlashActivityViewHolder");
    }

    @Override
    public void onFailure(Object obj) {
        // The failure object must be a Response; any other type throws ClassCastException at this
        // cast.
        showError((Response) obj);
    }

    @Override
    public void onSuccess(Object obj) {
        showActivity((MarketFlashActivity) obj);
    }

    /**
    * 倒计时结束后重新请求活动数据
    */
    @Override
    public void onCompleted() {
        if (mViewModel != null){
            // Reloading with this holder as listener feeds showActivity again, which sets a new
            // end time and restarts the countdown.
            mViewModel.loadData(mContext, this);
        }
    }

    private void clearContent(){
        if (rootView != null){
            // Hides the root and keeps its children, so a later fill can show it again.
            rootView.setVisibility(View.GONE);
        }
        // The monitor event is sent on every hide, whether the data was empty or the request
        // failed.
        PathTracker.monitorChaoshiStatusOne();
    }

    public void showActivity(MarketFlashActivity activity){
        // 如果没有数据内容，或者是没有商品就不显示了
        if (activity == null || activity.data == null || activity.data.items == null || activity.data.items.isEmpty()){
            clearContent();
        } else {
            fillData(activity);
            rootView.setVisibility(View.VISIBLE);
            // The success log is written only on this path, so it counts only loads that displayed
            // items.
            PathTracker.logTimelimitActivitySuccess("MarketFlashActivityViewHolder");
        }
    }

    public void showError(Response error){
        clearContent();
    }


    /**
     * 填充展示的数据
     */
    private void fillData(MarketFlashActivity model){
        // rootView is null before createView runs, and then nothing is filled.
        if (rootView != null){
            MarketFlashActivityData data = model.data;
            // 填充活动标题
            if (!TextUtils.isEmpty(data.title)){
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(data.title);
            } else {
                // INVISIBLE keeps the title's space in the layout, unlike GONE.
                titleView.setVisibility(View.INVISIBLE);
            }
            // 设置活动链接
            if (!TextUtils.isEmpty(data.linkUrl)){
                // The click listener reads the link from the root's tag. An empty link clears the
                // tag from an earlier fill.
                rootView.setTag(data.linkUrl);
            } else {
                rootView.setTag(null);
            }
            // 设置活动时间戳
            chronometerView.setFutureTime(data.endTime).startTiming();
            // 将商品逐个填充
            int index = 0;
            if (data.items != null && !data.items.isEmpty()){
                // Fills min(size, 3) slots. With 5 items, slots 0 to 2 are filled and items 3 and
                // 4 are ignored. With 2 items, slots 0 and 1 are filled and index stops at 2.
                for(; index < Math.min(data.items.size(), 3); index++){    // 最多填3个
                    // 显示当前布局
                    itemHolders[index].container.setVisibility(View.VISIBLE);
                    MarketFlashActivityItem item = data.items.get(index);
                    itemHolders[index].bind(item);
                }
            }
            // Continues from where the fill loop stopped and hides the unused slots. With 2 items
            // only slot 2 is hidden, so a tile left from an earlier, larger result disappears.
            for(; index < 3; index++){
                // 其它多余的隐藏掉
                itemHolders[index].container.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void recycle() {
        super.recycle();
        if (chronometerView != null){
            // Stops the countdown so a recycled holder gets no onCompleted call and starts no
            // reload.
            chronometerView.stopTiming();
        }
        if (itemHolders != null){
            for(FlashItemViewHolder itemViewHolder : itemHolders){
                if (itemViewHolder != null){
                    // Detaches each tile's listener and empties it.
                    itemViewHolder.clear();
                }
            }
        }
        if (rootView != null){
            rootView.removeAllViews();
        }
    }

    /**
     * 描述某一项商品的内容
     */
    class FlashItemViewHolder{
        private MarketFlashActivityItem item;
        // 商品图片
        public AliImageView image;
        // 商品价格
        public TextView priceText;
        // 包含整个子项的容器
        public ViewGroup container;

        /**
         * Removes the tile's listener and children, then sets container to null.
         */
        public void clear(){
            if (container != null){
                container.setOnClickListener(null);
                container.removeAllViews();
                container = null;
            }
        }

        /**
         * 绑定数据
         * @param item
         */
        public void bind(MarketFlashActivityItem item) {
            this.item = item;
            if (this.item == null){
                // A null item hides the whole tile, even though fillData has just made it visible.
                container.setVisibility(View.GONE);
            } else {
                // 显示图片
                if (!TextUtils.isEmpty(this.item.imageUrl)) {
                    image.setVisibility(View.VISIBLE);
                    // The target size is the image view's current width and height.
                    ImageLoaderCenter.getLoader(mContext).loadImage(image, this.item.imageUrl, new ImageSize(image.getWidth(), image.getHeight()));
                } else {
                    // INVISIBLE keeps the image's space, so the price stays where it was.
                    image.setVisibility(View.INVISIBLE);
                }
                // 显示商品价格
                if (!TextUtils.isEmpty(this.item.price)){
                    // Puts a fixed currency character before the price. An empty price clears text
                    // left by an earlier fill.
                    priceText.setText("\uffe5" + this.item.price);
                } else {
                    priceText.setText("");
                }
            }
        }
    }
}
