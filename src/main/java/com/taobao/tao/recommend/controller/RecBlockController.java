/*
 * Placeholder controller that builds no view and returns no item models. getView gives null and
 * destory has nothing to release.
 */
package com.taobao.tao.recommend.controller;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.tao.recommend.model.RecommendItemModel;

@Deprecated
public class RecBlockController extends BaseController {

	public RecBlockController(Context context) {
		super(context);
	}

	@Override
	public View getView(View rootView, ViewGroup parent) {
		return null;
	}

	@Deprecated
	public RecommendItemModel[] getItemModels() {
		return null;
	}

	@Override
	public void destory() {

	}

}
