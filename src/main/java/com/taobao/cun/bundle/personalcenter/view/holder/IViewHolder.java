/*
 * Contract for profile-page cell holders: createView builds and returns a cell's view, and bind
 * fills it from a model.
 */
package com.taobao.cun.bundle.personalcenter.view.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.cun.bundle.personalcenter.model.component.ICellModel;

public interface IViewHolder {

	View createView(Context context, ICellModel cellModel, ViewGroup parentView);

	void bind(ICellModel cellModel);
}
