/*
 * Shows a clickable full-width activity banner made of one centre-cropped picture. initView builds
 * the views in code and fixes the picture's size from the first model. bindData asks the event
 * listener to load the bound model's picture, and a click on the root passes that model's
 * originalData to the listener.
 */
package com.taobao.tao.recommend.core.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.taobao.tao.recommend.core.viewmodel.ShopActivityViewModel;
import com.taobao.tao.recommend.util.CommConfig;
import com.taobao.tao.util.ImageStrategyDecider;

public class ShopActivityViewHolder extends RecommendViewHolder<ShopActivityViewModel> implements View.OnClickListener {

    private LinearLayout mRootView;
    private ImageView mImg;
    private ShopActivityViewModel viewModel;

    public ShopActivityViewHolder(Context context, ShopActivityViewModel viewModel) {
        super(context, viewModel);
    }

    @Override
    public void initView(ShopActivityViewModel viewModel) {
        mRootView = new LinearLayout(mContext);
        // List layout params give the banner full width and a height that wraps the picture; the
        // bottom padding of itemMargin leaves a gap below each banner.
        AbsListView.LayoutParams rootParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
            AbsListView.LayoutParams.WRAP_CONTENT);
        mRootView.setPadding(0, 0, 0, CommConfig.itemMargin);
        mRootView.setLayoutParams(rootParams);
        mImg = new ImageView(mContext);
        mImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);
        // Set here and again on each bind, so clicks report the model currently shown.
        this.viewModel = viewModel;
        // The match-parent and wrap-content values above are replaced by the model's pixel size.
        // Later binds do not resize the picture; only the requested URL follows the bound model.
        param.height = viewModel.viewHeight;
        param.width = viewModel.viewWidth;
        mRootView.addView(mImg, param);

        mRootView.setOnClickListener(this);
    }

    @Override
    public View getView() {
        return mRootView;
    }

    @Override
    public void bindData(ShopActivityViewModel viewModel) {
        this.viewModel = viewModel;
        if (eventListenerRef != null && eventListenerRef.get() != null) {
            String picUrl =
                ImageStrategyDecider.decideUrl(viewModel.picUrl, viewModel.viewWidth, viewModel.viewHeight,
                    CommConfig.config);
            // Loading happens only through a live listener, and the URL is chosen for the model's
            // width and height.
            eventListenerRef.get().onLoadImg(picUrl, mImg, viewModel.viewWidth, viewModel.viewHeight);
        }

    }

    @Override
    public void onClick(View v) {
        if (eventListenerRef != null && eventListenerRef.get() != null) {
            if (v == mRootView) {
                // Only root clicks are reported, and a null originalData reports nothing.
                if (viewModel.originalData != null) {
                    eventListenerRef.get().onClick(viewModel.originalData);
                }
            }
        }
    }

}
