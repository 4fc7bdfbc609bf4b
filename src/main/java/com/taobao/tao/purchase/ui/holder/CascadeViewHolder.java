/*
 * Renders a CascadeComponent as a titled checkbox row whose checked and enabled states follow the
 * component. makeView inflates the checkbox layout, paints the row white (-1 is the ARGB int for
 * opaque white) and sets the checkbox drawable. bindData then copies the title, checked flag and
 * status on each call.
 */
package com.taobao.tao.purchase.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.taobao.tao.purchase.core.R;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus;

import com.taobao.wireless.trade.mbuy.sdk.co.basic.CascadeComponent;
import unnamed.ObservedField;
import unnamed.ObservedType;

@ObservedType
public class CascadeViewHolder extends PurchaseViewHolder {

	@ObservedField(key = "checkCascade")
	public View view;

	@ObservedField(key = "checkCascade")
	public CheckBox checkBox;

	protected TextView textView;

	public CascadeViewHolder(Context activity) {
		super(activity);
	}

	@Override
	public View makeView() {
		view = View.inflate(context, R.layout.purchase_checkbox, null);
		textView = (TextView) view.findViewById(R.id.tv_title);
		checkBox = (CheckBox) view.findViewById(R.id.cb_check);
		view.setBackgroundColor(-1);
		checkBox.setButtonDrawable(R.drawable.purchase_checkbox_bg);
		return view;
	}

	@Override
	protected void bindData() {
		CascadeComponent cascadeComponent = (CascadeComponent) component;
		textView.setText(cascadeComponent.getTitle());
		checkBox.setChecked(cascadeComponent.isChecked());
		// Only the DISABLE status locks the box. Every other status turns clickable and enabled
		// back on, so a second bind does not keep a disabled state left over from an earlier
		// component.
		if (cascadeComponent.getStatus() == ComponentStatus.DISABLE) {
			checkBox.setClickable(false);
			checkBox.setEnabled(false);
		} else {
			checkBox.setClickable(true);
			checkBox.setEnabled(true);
		}
	}

}
