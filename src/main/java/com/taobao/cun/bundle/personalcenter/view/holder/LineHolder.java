/*
 * Supplies a fixed line view. createView only inflates the layout, never calls bind and ignores
 * the model, and bind does nothing, so the view carries no data.
 */
package com.taobao.cun.bundle.personalcenter.view.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.cun.bundle.personalcenter.R;
import com.taobao.cun.bundle.personalcenter.model.component.ICellModel;

public class LineHolder implements IViewHolder {
	
	@Override
	public View createView(Context context, ICellModel cellModel,
			ViewGroup parentView) {
		return LayoutInflater.from(context).inflate(R.layout.layout_usercenter_component_line, parentView, false);
	}

	@Override
	public void bind(ICellModel cellModel) {
		
	}
}
