/*
 * Draws a spacer whose height and optional color come from a CommunityGraySeparateModel. It can be
 * driven either as an ICommunityViewHolder or as a dynamic-framework IComponentHolder. Both paths
 * end in bindData, so createView must have run first to set context and separateView.
 */
package com.taobao.cun.bundle.community.ui.adapter.holder.postdetail;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.cun.bundle.community.R;
import com.taobao.cun.bundle.community.ui.adapter.holder.ICommunityViewHolder;
import com.taobao.cun.bundle.community.ui.adapter.model.postdetail.CommunityGraySeparateModel;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.ui.dynamic.framework.IComponentFeature;
import com.taobao.cun.ui.dynamic.framework.IComponentHolder;

public class CommunityGraySeparateHolder implements ICommunityViewHolder<CommunityGraySeparateModel>,IComponentHolder {
	private CommunityGraySeparateModel model;
	private TextView separateView;
	private Context context;
	private View rootView;

	@Override
	public View createView(Context context, ViewGroup parent) {
		this.context = context;
		rootView = LayoutInflater.from(context).inflate(R.layout.layout_community_post_gray_separate_item, null);
		separateView = (TextView)rootView.findViewById(R.id.separate_view);
		return rootView;
	}

	@Override
	public void bindData(int position,CommunityGraySeparateModel model) {
		this.model = model;
		
		ViewGroup.LayoutParams params = separateView.getLayoutParams();
		// model.height goes through UIHelper.dpToPx before it becomes the view's pixel height.
		params.height = UIHelper.dpToPx(context, this.model.height);
		separateView.setLayoutParams(params);
		// Here title holds a color string, and Color.parseColor throws IllegalArgumentException on
		// text it cannot parse; a null title keeps the previous background.
		if (this.model.title != null){
			separateView.setBackgroundColor(Color.parseColor(this.model.title));
		}
	}

	@Override
	public void bindComponentData(int position,ComponentDataWrapper dataWrapper,IComponentFeature componentfeature) {
		// The wrapper's data must be a CommunityGraySeparateModel, or the cast throws
		// ClassCastException.
		bindData(position,(CommunityGraySeparateModel) dataWrapper.getData());
	}

	@Override
	public void onRecycle() {
		
	}
}
