/*
 * Shows a block of activity images laid out two per row, and each image opens its own link.
 * bindData starts a load through the view model with this holder as the listener. onSuccess passes
 * the result to showActivity, and onFailure passes it to showError. When the result has items,
 * fillItems discards the previous rows and builds one HotItemViewHolder for each pair of items
 * inside the container. Otherwise the block is hidden and a monitor event is sent. recycle clears
 * the click listeners of every row and empties the root.
 */
package com.taobao.android.detail.kit.view.holder.main.market;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import anetwork.channel.Response;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.utils.ImageLoaderCenter;
import com.taobao.android.detail.kit.utils.PathTracker;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.protocol.model.constant.TrackType;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.protocol.utils.NavUtils;
import com.taobao.android.detail.protocol.utils.TrackUtils;
import com.taobao.android.detail.sdk.model.network.market.MarketHotActivity;
import com.taobao.android.detail.sdk.model.network.market.MarketHotActivityData;
import com.taobao.android.detail.sdk.model.network.market.MarketHotActivityItem;
import com.taobao.android.detail.sdk.request.HttpRequestListener;
import com.taobao.android.detail.sdk.utils.sku.CheckUtils;
import com.taobao.android.detail.sdk.vmodel.main.MarketHotActivityViewModel;

import java.util.ArrayList;

/**
 * 热门活动展示
 */
public class MarketHotActivityViewHolder extends DetailViewHolder<MarketHotActivityViewModel> implements HttpRequestListener {
    private ViewGroup rootView;
    private LinearLayout containerLayout;
    // 活动内容展示
    private ArrayList<HotItemViewHolder> hotItemHolders;

    public MarketHotActivityViewHolder(Context activity){
        super(activity);
    }

    @Override
    protected View createView(Context context) {
        rootView = (ViewGroup) View.inflate(context, R.layout.detail_market_hot_activity, null);
        containerLayout = (LinearLayout)rootView.findViewById(R.id.hot_activity_container);
        // The block stays hidden until showActivity gets items.
        rootView.setVisibility(View.GONE);
        return rootView;
    }

    @Override
    protected void bindData(MarketHotActivityViewModel viewModel) {
        viewModel.loadData(mContext, this);
        // Logs the load attempt. The matching success log is written in showActivity.
        PathTracker.logHotActivity("MarketHotActivityViewHolder");
    }

    private void clearContent(){
        if (rootView != null){
            // Hides the root and keeps its children, so a later fill can show them again.
            rootView.setVisibility(View.GONE);
        }
        // Sent on every hide, whether the data was empty or the request failed.
        PathTracker.monitorChaoshiStatusZero();
    }

    @Override
    public void onFailure(Object obj) {
        // 请求失败
        showError((Response) obj);
    }

    @Override
    public void onSuccess(Object obj) {
        // The success object must be a MarketHotActivity, or this cast throws.
        showActivity((MarketHotActivity)obj);
    }

    /**
     * One row of two images. It inflates its own row view, gives both images the same width and
     * height, adds the row to the parent, and handles clicks on either image.
     */
    class HotItemViewHolder implements View.OnClickListener{
        // 图片高宽比
        private float imageRatio = 0.57575756F;
        /**
         * Row position, used to derive the tracking names in onClick.
         */
        private int index = 0;
        public AliImageView leftImage;
        public AliImageView rightImage;
        public MarketHotActivityItem leftItem;
        public MarketHotActivityItem rightItem;
        /**
         * The inflated row view, not the parent passed to the constructor.
         */
        public ViewGroup container;

        public HotItemViewHolder(ViewGroup container, LayoutInflater inflater, int index) {
            // With a null parent or inflater, the row is never built and every view field stays
            // null. bindImage and clear check for that.
            if (container == null || inflater == null){
                return;
            }
            this.index = index;
            // Inflated against the parent with attachToRoot false, so the parent's layout params
            // apply. The row is added by hand at the end of the constructor.
            this.container = (ViewGroup)inflater.inflate(R.layout.detail_market_hot_activity_item, container, false);
            // Two images share the width left after three gaps of spacing. Example: a screen width
            // of 1080 and spacing of 20 give (1080 - 60) / 2 = 510 wide, and 510 × 0.57575756
            // truncates to 293 high.
            int width = (int)((CommonUtils.screenWidth - 3.0F * CommonUtils.spacing) / 2.0F);
            int height = (int)(width * imageRatio);
            leftImage = (AliImageView)this.container.findViewById(R.id.activity_left);
            rightImage = (AliImageView)this.container.findViewById(R.id.activity_right);
            LinearLayout.LayoutParams leftParams = (LinearLayout.LayoutParams) leftImage.getLayoutParams();
            // A new LayoutParams is created only when the layout gave none. The width and height
            // are then written into whichever object is in use.
            if(leftParams == null){
                leftParams = new LinearLayout.LayoutParams(width, height);
                leftImage.setLayoutParams(leftParams);
            }
            leftParams.width = width;
            leftParams.height = height;
            LinearLayout.LayoutParams rightParams = (LinearLayout.LayoutParams) rightImage.getLayoutParams();
            if (rightParams == null){
                rightParams = new LinearLayout.LayoutParams(width, height);
                rightImage.setLayoutParams(rightParams);
            }
            rightParams.width = width;
            rightParams.height = height;
            // Both images share this holder as their listener, and onClick tells them apart by
            // view id.
            leftImage.setOnClickListener(this);
            rightImage.setOnClickListener(this);
            // Here container is the constructor parameter, meaning the parent layout, not the
            // field. Rows are appended in the order they are built.
            container.addView(this.container);
        }

        public void bind(MarketHotActivityItem leftItem, MarketHotActivityItem rightItem){
            this.leftItem = leftItem;
            this.rightItem = rightItem;
            bindImage(this.leftItem, leftImage);
            bindImage(this.rightItem, rightImage);
        }

        private void bindImage(MarketHotActivityItem item, AliImageView imageView){
            if (imageView == null){
                return;
            }
            // A missing item or image URL makes the image INVISIBLE, so it keeps its space and the
            // other image stays in place.
            if (item == null || TextUtils.isEmpty(item.imageUrl)){
                imageView.setVisibility(View.INVISIBLE);
            } else {
                imageView.setVisibility(View.VISIBLE);
                ImageLoaderCenter.getLoader(mContext).loadImage(imageView, item.imageUrl);
            }
        }

        /**
         * Detaches both image listeners and removes the row's children.
         */
        public void clear(){
            if(leftImage != null){
                leftImage.setOnClickListener(null);
            }
            if (rightImage != null){
                rightImage.setOnClickListener(null);
            }
            if (container != null){
                container.removeAllViews();
            }
        }

        @Override
        public void onClick(View v) {
            // Tracking names follow row order: row 0 reports Banner2 and Banner3, and row 1
            // reports Banner4 and Banner5.
            if (v.getId() == R.id.activity_left) {
                if (!TextUtils.isEmpty(leftItem.linkUrl)) {
                    TrackUtils.track(TrackType.BUTTON, "Banner" + (index * 2 + 2));
                    // 左侧点击
                    NavUtils.navigate(mContext, leftItem.linkUrl);
                }
            } else if (v.getId() == R.id.activity_right) {
                // The right image is tracked before its link is checked, while the left image is
                // tracked only when it has a link.
                TrackUtils.track(TrackType.BUTTON, "Banner" + (index * 2 + 3));
                if (!TextUtils.isEmpty(rightItem.linkUrl)) {
                    // 右侧点击
                    NavUtils.navigate(mContext, rightItem.linkUrl);
                }
            }
        }
    }

    /**
     * 填充每一项数据
     * @param activity
     */
    private void fillItems(MarketHotActivity activity) {
        // The list is created lazily, then cleared, and the container is emptied, so each fill
        // rebuilds all rows from scratch.
        if (hotItemHolders == null){
            hotItemHolders = new ArrayList<HotItemViewHolder>();
        }
        hotItemHolders.clear();
        containerLayout.removeAllViews();
        MarketHotActivityData data = activity.data;

        if (data.items != null && !data.items.isEmpty()) {
            // 有值就显示
            containerLayout.setVisibility(View.VISIBLE);
            // An odd count leaves the last row with only its left item. Five items give three rows.
            for (int i = 0; i < Math.ceil(data.items.size() / 2d); i++) {
                // Row i takes items 2i and 2i+1. The right slot stays null when 2i+1 is past the
                // end of the list.
                MarketHotActivityItem leftItem = data.items.get(i * 2);
                MarketHotActivityItem rightItem = null;
                if (i * 2 + 1 < data.items.size()) {
                    rightItem = data.items.get(i * 2 + 1);
                }
                // Each row gets its index i, which sets its tracking names.
                HotItemViewHolder itemViewHolder = new HotItemViewHolder(containerLayout, LayoutInflater.from(this.mContext), i);
                itemViewHolder.bind(leftItem, rightItem);
                hotItemHolders.add(itemViewHolder);
            }
        } else {
            containerLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void recycle() {
        super.recycle();
        // Clears every row's listeners, then drops the rows from the list.
        if (hotItemHolders != null && !hotItemHolders.isEmpty()){
            for(HotItemViewHolder itemViewHolder : hotItemHolders){
                itemViewHolder.clear();
            }
            hotItemHolders.clear();;
        }
        if (rootView != null){
            // Removes the container and all other children from the root.
            rootView.removeAllViews();
        }
    }

    public void showActivity(MarketHotActivity activity){
        // Hides the block for a missing activity, missing data or an empty item list. fillItems
        // reads activity.data without a null test and relies on this check.
        if (activity == null || activity.data == null || CheckUtils.isEmpty(activity.data.items)){
            clearContent();
        } else {
            fillItems(activity);
            rootView.setVisibility(View.VISIBLE);
            // The success log is written only when rows were built and shown.
            PathTracker.logHotActivitySuccess("MarketHotActivityViewHolder");
        }
    }

    public void showError(Response error){
        clearContent();
    }
}
