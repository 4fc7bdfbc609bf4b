/*
 * Shows a section header made of a title and a small square picture. initView inflates the layout
 * once. bindData sets the title and, when an event listener is alive, asks it to load the picture
 * at the size given by the pictitle height dimension.
 */
package com.taobao.tao.recommend.core.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.tao.recommend.R;
import com.taobao.tao.recommend.core.viewmodel.PicTitleViewModel;
import com.taobao.tao.recommend.util.CommConfig;
import com.taobao.tao.util.ImageStrategyDecider;

public class PicTitleViewHolder extends RecommendViewHolder<PicTitleViewModel> {
    private RelativeLayout mRootView;
    private ImageView mImg;
    private TextView mTitleView;

    public PicTitleViewHolder(Context mContext, PicTitleViewModel viewModel) {
        super(mContext, viewModel);
    }

    @Override
    public void initView(PicTitleViewModel viewModel) {
        mRootView = (RelativeLayout)LayoutInflater.from(mContext).inflate(R.layout.recommend_title_pictitle, null,
            false);
        mTitleView = (TextView)mRootView.findViewById(R.id.recommend_cart_title_title);
        mImg = (ImageView)mRootView.findViewById(R.id.recommend_cart_title_img);

    }

    @Override
    public View getView() {
        return mRootView;
    }

    @Override
    public void bindData(PicTitleViewModel viewModel) {
        mTitleView.setText(viewModel.title);
        if (eventListenerRef != null && eventListenerRef.get() != null) {
            // Both sides use the same dimension, so the picture is requested as a square of that
            // pixel size.
            int len = mResource.getDimensionPixelSize(R.dimen.recomment_pictitle_pic_height);
            String picUrl = ImageStrategyDecider.decideUrl(viewModel.picUrl, len, len, CommConfig.config);
            mImg.setVisibility(View.VISIBLE);
            eventListenerRef.get().onLoadImg(picUrl, mImg, len, len);
        } else {
            // With no listener nothing could load the picture, so the image view is hidden rather
            // than left empty.
            mImg.setVisibility(View.GONE);
        }
    }
}
