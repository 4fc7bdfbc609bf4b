/*
 * Supplies a fixed separator view. createView inflates the layout and calls bind, but bind is
 * empty, so the model is unused and the view has no data or click handling.
 */
package com.taobao.cun.bundle.personalcenter.view.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.cun.bundle.personalcenter.R;
import com.taobao.cun.bundle.personalcenter.model.component.ICellModel;

/**
 * 分割线
 *
 */
public class SeparateCellHolder implements IViewHolder {

	@Override
	public View createView(Context context, ICellModel cellModel,
			ViewGroup parentView) {
		View rootView = LayoutInflater.from(context).inflate(R.layout.layout_usercenter_component_separate, parentView, false);
		
		bind(cellModel);
		return rootView;
	}

	@Override
	public void bind(ICellModel cellModel) {

	}
}
