/*
 * Renders one address cell. createView inflates the layout, caches the two text views and then
 * calls bind, which casts the cell model and copies its name and address into them. bind writes to
 * the cached views, so createView must run first.
 */
package com.taobao.cun.bundle.personalcenter.view.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.cun.bundle.personalcenter.R;
import com.taobao.cun.bundle.personalcenter.model.component.AgentAddressCellModel;
import com.taobao.cun.bundle.personalcenter.model.component.ICellModel;

/**
 * 合伙人地址项
 *
 */
public class AgentAddressCellHolder implements View.OnClickListener, IViewHolder {

	private View rootView;
	private TextView userInfoText;
	private TextView addressText;

	private AgentAddressCellModel model;

	@Override
	public View createView(Context context, ICellModel cellModel,
			ViewGroup parentView) {
		rootView = LayoutInflater.from(context).inflate(R.layout.layout_usercenter_component_address_agent, parentView, false);
		userInfoText = (TextView) rootView.findViewById(R.id.user_info);
		addressText = (TextView) rootView.findViewById(R.id.user_address);

		bind(cellModel);

		return rootView;
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void bind(ICellModel cellModel) {
		// The cast throws ClassCastException for any model other than an AgentAddressCellModel. A
		// null model passes the cast but fails on the next line.
		model = (AgentAddressCellModel) cellModel;
		userInfoText.setText(model.name);
		addressText.setText(model.address);
	}
}
