/*
 * Shows the header row holding the brand or group title, inflated from the brand title layout. Its
 * look depends on the shared channel id and on the view model's padding flag.
 */
package com.taobao.tao.recommend.core.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.tao.recommend.R;
import com.taobao.tao.recommend.core.viewmodel.BrandTitleViewModel;
import com.taobao.tao.recommend.util.CommConfig;

public class BrandTitleViewHolder extends RecommendViewHolder<BrandTitleViewModel> {

    private TextView mTitleView;

    private RelativeLayout mRootView;

    public BrandTitleViewHolder(Context context, BrandTitleViewModel viewModel) {
        super(context, viewModel);
    }


    @Override
    public void initView(BrandTitleViewModel viewModel) {
        // Inflated with no parent and not attached, so the root is returned as a standalone view.
        mRootView = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.recommend_title_brand,null,false);
        mTitleView =(TextView) mRootView.findViewById(R.id.recommend_brand_title_tv);
        ImageView iv = (ImageView) mRootView.findViewById(R.id.recommend_brand_title_icon);
        // Reads the channel id that RecommendContent's constructor stored in CommConfig; on the
        // REC_SHOP channel the icon is hidden.
        if("REC_SHOP".equals(CommConfig.currentChannelId)){
            iv.setVisibility(View.GONE);
        }
        if(viewModel.noBottomPadding){
            // setPadding replaces all four sides, so the top becomes 17 times density (51 px at
            // density 3) and the left, right and bottom padding from the layout become 0.
            mRootView.setPadding(0, CommConfig.density*17,0,0);
        }
    }

    @Override
    public View getView() {
        return mRootView;
    }

    @Override
    public void bindData(BrandTitleViewModel data) {
        // mTitleView is only set in initView, which must have run first.
        mTitleView.setText(data.title);
    }



}
