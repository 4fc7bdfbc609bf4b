package com.taobao.tao.purchase.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taobao.tao.purchase.core.R;

import unnamed.ClickBinding;
import unnamed.HolderType;
import unnamed.SelectComponent;

/**
 * Title plus current selection in the shared select layout. Unlike the date picker, a null
 * selected value is passed straight through with no placeholder. Tapping runs "establishBridge".
 */
@HolderType
public class BridgeViewHolder extends PurchaseViewHolder {

	@ClickBinding(value = "establishBridge")
	public View view;

	protected TextView tvTitle;
	protected TextView tvSelectedValue;

	public BridgeViewHolder(Context activity) {
		super(activity);
	}

	@Override
	public View makeView() {
		view = View.inflate(context, R.layout.purchase_select, null);
		tvTitle = (TextView) view.findViewById(R.id.tv_title);
		tvSelectedValue = (TextView) view.findViewById(R.id.tv_desc);
		return view;
	}

	@Override
	protected void bindData() {
		SelectComponent selectComponent = (SelectComponent) component;
		String title = selectComponent.getTitle();
		tvTitle.setText(title);

		String desc = selectComponent.getSelectedValue();
		tvSelectedValue.setText(desc);
	}
}
