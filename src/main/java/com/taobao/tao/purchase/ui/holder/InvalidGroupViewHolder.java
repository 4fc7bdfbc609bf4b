/*
 * Renders an InvalidGroupComponent as a single title line, using the order-info layout. makeView
 * caches the title TextView, and bindData copies the component title into it.
 */
package com.taobao.tao.purchase.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taobao.tao.purchase.core.R;

import com.taobao.wireless.trade.mbuy.sdk.co.biz.InvalidGroupComponent;

public class InvalidGroupViewHolder extends PurchaseViewHolder {

	protected TextView tvTitle;

	public InvalidGroupViewHolder(Context activity) {
		super(activity);
	}

	@Override
	protected View makeView() {
		View view = View.inflate(context, R.layout.purchase_order_info, null);
		tvTitle = (TextView) view.findViewById(R.id.tv_title);
		return view;
	}

	@Override
	protected void bindData() {
		InvalidGroupComponent invalidComponent = (InvalidGroupComponent) component;
		tvTitle.setText(invalidComponent.getTitle());
	}
}
