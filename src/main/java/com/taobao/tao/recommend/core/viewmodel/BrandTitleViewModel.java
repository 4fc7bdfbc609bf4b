/*
 * Wraps a RecommendBrandModel as a brand-title view model and copies its title when constructed.
 * Only the three-argument constructor sets noBottomPadding; the two-argument one leaves it false.
 * Nothing shown assigns iconResId, so it stays 0.
 */
package com.taobao.tao.recommend.core.viewmodel;

import android.content.Context;

import com.taobao.tao.recommend.model.RecommendBrandModel;

/**
 * 品牌标题数据
 * 
 */
public class BrandTitleViewModel extends RecommendViewModel<RecommendBrandModel> {
    public String title;
    public int iconResId;
    public boolean noBottomPadding;
    
    /**
     * orginalData must be non-null, because its title is read right away.
     */
    public BrandTitleViewModel(Context context, RecommendBrandModel orginalData) {
        super(context, orginalData);
        this.title = orginalData.title;
    }
    
    public BrandTitleViewModel(Context context, RecommendBrandModel orginalData,boolean noBottomPadding) {
        super(context, orginalData);
        this.title = orginalData.title;
        this.noBottomPadding = noBottomPadding;
    }
    
    @Override
    public int getViewModelType() {
        // Type code 6, the brand-title entry in ViewModelType.
        return ViewModelType.BRADNTITLE;
    }
    
    @Override
    public String getViewType() {
        return "venue_info";
    }
}
