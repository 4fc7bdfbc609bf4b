/*
 * Builds a title-with-picture view model from a RecommendResultModel, copying the group title and
 * the trigger item's picture URL once at construction.
 */
package com.taobao.tao.recommend.core.viewmodel;

import android.content.Context;

import com.taobao.tao.recommend.model.RecommendResultModel;

/**
 * 标题+配图
 *
 */
public class PicTitleViewModel extends RecommendViewModel<RecommendResultModel>{
	public String title;
	public String picUrl;
	
	public PicTitleViewModel(Context context,RecommendResultModel orginalData){
		super(context, orginalData);
		this.title = orginalData.getGroupTitle();
		this.picUrl = orginalData.getTriggerItemPic();
	}

	@Override
	public int getViewModelType() {
		// Type code 2 in ViewModelType, reported alongside the view type pic_title.
		return ViewModelType.PICTITLE;
	}

	@Override
	public String getViewType() {
		return "pic_title";
	}

}
