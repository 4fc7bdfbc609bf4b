/*
 * Base for the older per-item controllers. The caller sets the view model, then calls getView,
 * which fills viewHolder, then calls prepare to fill the holder with the model. Subclasses build
 * the view and release their resources in destory.
 */
package com.taobao.tao.recommend.controller;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pnf.dex2jar0;
import com.taobao.tao.recommend.core.viewholder.RecommendViewHolder;
import com.taobao.tao.recommend.core.viewmodel.RecommendViewModel;
import com.taobao.tao.recommend.listener.EventListener;
import com.taobao.tao.recommend.model.RecommendItemModel;

@Deprecated
public abstract class BaseController {

	protected Context mContext;

	protected RecommendViewHolder viewHolder;

	protected RecommendViewModel viewModel;// 动态内容

	public BaseController(Context context) {
		this.mContext = context;
	}

	/**
	 * 当前view index 的模版型
	 */
	public void updateCurrentViewModel(RecommendViewModel viewModel) {
		this.viewModel = viewModel;
	}

	public abstract View getView(View rootView, ViewGroup parent);

	/**
	 * @Deprecated 不再使用
	 */
	@Deprecated
	public void prepareText() {

	}

	/**
	 * @Deprecated 不再使用
	 */
	@Deprecated
	public void prepareImg() {

	}

	public void prepare() {
		dex2jar0.b(dex2jar0.a() ? 1 : 0);
		// Does nothing until getView has set a holder and a view model has been given.
		if (viewHolder != null && viewModel != null) {
			viewHolder.fillData(viewModel);
		}
	}

	public void setEventListener(EventListener eventListener) {
		this.eventAdapter = eventListener;
	}

	protected EventListener eventAdapter;

	protected RecommendItemModel getModel() {
		// Returns null when originalData is not a RecommendItemModel.
		return viewModel.originalData instanceof RecommendItemModel ? (RecommendItemModel) viewModel.originalData : null;
	}

	/**
	 * Controller 需要进行资源回收操作
	 */
	public abstract void destory();
}
