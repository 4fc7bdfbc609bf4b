/*
 * Shows an InstallmentComponent as an upper row with a checkbox and display text, and a lower row
 * with the selected installment plan. The lower row appears only while the box is checked.
 * makeView caches both rows, the checkbox and the text views, and sets the lower row's title once
 * to "分期方式". bindData syncs the checked and enabled states from the component on each call.
 */
package com.taobao.tao.purchase.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.tao.purchase.core.R;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.InstallmentComponent;

import unnamed.ObservedField;
import unnamed.ObservedType;

@ObservedType
public class InstallmentViewHolder extends PurchaseViewHolder {

	@ObservedField(key = "checkInstallment")
	public RelativeLayout rlUpper;

	@ObservedField(key = "selectInstallment")
	public RelativeLayout rlLower;

	@ObservedField(key = "checkInstallment")
	public CheckBox cbCheck;

	protected TextView tvTitle;
	protected TextView tvDesc;

	public InstallmentViewHolder(Context activity) {
		super(activity);
	}

	@Override
	protected View makeView() {
		View view = View.inflate(context, R.layout.purchase_installment, null);
		rlUpper = (RelativeLayout) view.findViewById(R.id.rl_upper);
		rlLower = (RelativeLayout) view.findViewById(R.id.rl_lower);
		// The title and checkbox are looked up inside rlUpper and tv_desc inside rlLower, so
		// matching ids in the two rows cannot be confused. The lower tv_title is set once here and
		// never changed afterwards.
		tvTitle = (TextView) rlUpper.findViewById(R.id.tv_title);
		cbCheck = (CheckBox) rlUpper.findViewById(R.id.cb_check);
		tvDesc = (TextView) rlLower.findViewById(R.id.tv_desc);
		cbCheck.setButtonDrawable(R.drawable.purchase_checkbox_bg);
		((TextView) rlLower.findViewById(R.id.tv_title)).setText("分期方式");

		return view;
	}

	@Override
	protected void bindData() {
		InstallmentComponent installmentComponent = (InstallmentComponent) component;
		tvTitle.setText(installmentComponent.getDisplay());
		cbCheck.setChecked(installmentComponent.isChecked());
		// A DISABLE status both greys out the checkbox and stops the upper row from taking clicks.
		// Any other status re-enables both.
		cbCheck.setEnabled(installmentComponent.getStatus() != ComponentStatus.DISABLE);
		rlUpper.setClickable(installmentComponent.getStatus() != ComponentStatus.DISABLE);

		// Visibility follows isChecked. An unchecked component hides the plan row whatever
		// getSelectedText returns.
		if (installmentComponent.isChecked()) {
			rlLower.setVisibility(View.VISIBLE);
			tvDesc.setText(installmentComponent.getSelectedText());
		} else {
			rlLower.setVisibility(View.GONE);
		}
	}
}
