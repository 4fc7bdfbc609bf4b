/*
 * Shows an append rate in the rate detail page, using the base holder's views and behavior. It
 * adds a column of full-width pictures built from the component's picture URLs. The picture
 * container is emptied on every bind and again on destroy.
 */
package com.taobao.tao.rate.kit.holder.ratedetail;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.taobao.tao.rate.data.component.biz.AppendRateComponent;
import com.taobao.tao.rate.kit.R;
import com.taobao.tao.rate.kit.engine.IRateContext;
import com.taobao.tao.rate.kit.holder.AbsAppendRateHolder;
import com.taobao.tao.rate.kit.widget.AutoAdjustUrlImageView;

public class AppendRateHolder extends AbsAppendRateHolder {

    private LinearLayout mPrePicContainer;

    public AppendRateHolder(IRateContext rateContext) {
        super(rateContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rate_ratedetail_append_rate;
    }
    
    @Override
    protected void findAllViews(ViewGroup parentView) {
        super.findAllViews(parentView);
        // Photo preview is switched on after the base class has found its views.
        setPhotoPreview(true);
        mPrePicContainer = (LinearLayout) parentView.findViewById(R.id.ll_rate_pics_container);
    }

    @Override
    protected void bindAppendComponent(AppendRateComponent component) {
        super.bindAppendComponent(component);
        // Pictures from the previous bind are removed first, because holders may be rebound with
        // different data.
        mPrePicContainer.removeAllViews();
        // A null picture list leaves the container empty. Empty URLs are skipped without leaving a
        // gap.
        if (component.ratePics != null) {
            for (String pic : component.ratePics) {
                if (!TextUtils.isEmpty(pic)) {
                    AutoAdjustUrlImageView imageView = new AutoAdjustUrlImageView(getRateContext().getRateActivity());
                    imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    // The pictures are display-only: they are neither clickable nor enabled, so
                    // they take no taps.
                    imageView.setClickable(false);
                    imageView.setEnabled(false);
                    imageView.setImageUrl(pic);
                    mPrePicContainer.addView(imageView);
                }
            }
        }
    }
    
    /**
     * Also empties the picture container so the created image views are released with the holder.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mPrePicContainer.removeAllViews();
    }

}
