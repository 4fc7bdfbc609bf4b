/*
 * Displays a BridgeComponent as a title and description row, using the same select-row layout as
 * the date picker. makeView must run before bindData, which reads the title and description from
 * the inherited component and writes them into the two cached TextViews.
 */
package com.taobao.tao.purchase.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taobao.tao.purchase.core.R;

import unnamed.ObservedField;
import unnamed.ObservedType;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.BridgeComponent;

@ObservedType
public class BridgeViewHolder extends PurchaseViewHolder {

	@ObservedField(key = "establishBridge")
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
		BridgeComponent selectComponent = (BridgeComponent) component;
		String title = selectComponent.getTitle();
		tvTitle.setText(title);

		// Unlike the date picker, a null description is passed straight to setText, which leaves
		// the field empty.
		String desc = selectComponent.getDesc();
		tvSelectedValue.setText(desc);
	}
}
