/*
 * Shows a DatePickerComponent as a title plus the chosen value, using the shared select-row
 * layout. bindData reads both from the inherited component after makeView has cached the two
 * TextViews.
 */
package com.taobao.tao.purchase.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taobao.tao.purchase.core.R;

import unnamed.ObservedField;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.DatePickerComponent;
import unnamed.ObservedType;

@ObservedType
public class DatePickerViewHolder extends PurchaseViewHolder {

	@ObservedField(key = "showDatePickerDialog")
	public View view;

	protected TextView tvTitle;
	protected TextView tvSelectedValue;

	public DatePickerViewHolder(Context activity) {
		super(activity);
	}

	@Override
	protected View makeView() {
		view = View.inflate(context, R.layout.purchase_select, null);
		tvTitle = (TextView) view.findViewById(R.id.tv_title);
		tvSelectedValue = (TextView) view.findViewById(R.id.tv_desc);
		return view;
	}

	@Override
	protected void bindData() {
		DatePickerComponent datePickerComponent = (DatePickerComponent) component;
		String desc = datePickerComponent.getDesc();
		// With no description yet, the row reads "未选择" instead of being blank.
		if (desc == null) {
			desc = "未选择";
		}
		tvTitle.setText(datePickerComponent.getTitle());
		tvSelectedValue.setText(desc);
	}
}
