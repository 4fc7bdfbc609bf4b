/*
 * Shows a clickable venue picture as one centre-cropped image in a wrap-content list item. The
 * picture's size comes from the first model's getWidth and getHeight at construction. bindData
 * loads the bound model's picture through the event listener at that model's size, and root clicks
 * pass its originalData to the listener.
 */
package com.taobao.tao.recommend.core.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.taobao.tao.recommend.core.viewmodel.VenueInfoViewModel;
import com.taobao.tao.recommend.util.CommConfig;
import com.taobao.tao.util.ImageStrategyDecider;

public class VenueInfoViewHolder extends RecommendViewHolder<VenueInfoViewModel> implements View.OnClickListener {

    private LinearLayout mRootView;
    private ImageView mImg;
    private VenueInfoViewModel viewModel;

    public VenueInfoViewHolder(Context context, VenueInfoViewModel viewModel) {
        super(context, viewModel);
    }

    @Override
    public void initView(VenueInfoViewModel viewModel) {
        mRootView = new LinearLayout(mContext);
        AbsListView.LayoutParams rootParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT,
            AbsListView.LayoutParams.WRAP_CONTENT);
        // The bottom padding of itemMargin spaces out consecutive items.
        mRootView.setPadding(0, 0, 0, CommConfig.itemMargin);
        mRootView.setLayoutParams(rootParams);
        mImg = new ImageView(mContext);
        mImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The square itemWidth size set here is replaced just below by the model's own width and
        // height.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(CommConfig.itemWidth, CommConfig.itemWidth);
        // Stored at construction as well as on each bind, so the click handler has a model even
        // before the first bind.
        this.viewModel = viewModel;
        param.width = this.viewModel.getWidth();
        param.height = this.viewModel.getHeight();
        mRootView.addView(mImg, param);

        mRootView.setOnClickListener(this);
    }

    @Override
    public View getView() {
        return mRootView;
    }

    @Override
    public void bindData(VenueInfoViewModel viewModel) {
        this.viewModel = viewModel;
        if (eventListenerRef != null && eventListenerRef.get() != null) {
            String picUrl =
                ImageStrategyDecider.decideUrl(this.viewModel.picUrl, this.viewModel.getWidth(),
                    this.viewModel.getHeight(), CommConfig.config);
            // Nothing is requested when no listener is alive; otherwise the URL and the load use
            // the bound model's width and height.
            eventListenerRef.get().onLoadImg(picUrl, mImg, this.viewModel.getWidth(), this.viewModel.getHeight());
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
