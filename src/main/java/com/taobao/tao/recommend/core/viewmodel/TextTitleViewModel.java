/*
 * Builds a title-only view model from a RecommendResultModel, copying only its group title when
 * constructed.
 */
package com.taobao.tao.recommend.core.viewmodel;

import android.content.Context;

import com.taobao.tao.recommend.model.RecommendResultModel;

/**
 * 只有标题
 * 
 */
public class TextTitleViewModel extends RecommendViewModel<RecommendResultModel> {
    public String title;

    /**
     * orginalData must be non-null, because getGroupTitle is called on it immediately.
     */
    public TextTitleViewModel(Context context, RecommendResultModel orginalData) {
        super(context, orginalData);
        this.title = orginalData.getGroupTitle();
    }

    @Override
    public int getViewModelType() {
        // Type code 4 in ViewModelType, paired with text_title.
        return ViewModelType.TEXTTITLE;
    }

    @Override
    public String getViewType() {
        return "text_title";
    }
}
