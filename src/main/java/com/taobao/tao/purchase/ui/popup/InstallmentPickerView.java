/*
 * Shows installment options for an InstallmentComponent. The constructor hides the bottom bar that
 * holds the save button, so this popup never calls confirm. show builds an
 * InstallmentPickerAdapter from the component and the popupWindow itself. It shows the warning
 * footer only when the component's warning text is non-empty.
 */
package com.taobao.tao.purchase.ui.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.tao.purchase.core.R;
import com.taobao.tao.purchase.ui.PurchaseViewInterceptor;
import com.taobao.tao.purchase.ui.adapter.InstallmentPickerAdapter;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.InstallmentComponent;

import com.taobao.wireless.trade.mbuy.sdk.co.Component;

/**
 * @desc 分期支付
 */
public class InstallmentPickerView extends BasePopupWindow {
	private ListView lvList;
	private View footerView;
	private TextView tvWarning;

	public InstallmentPickerView(Context context) {
		super(context, R.layout.purchase_popup_window);

		lvList = (ListView) view.findViewById(R.id.lv_list);

		// Hides the save button's bar, so the base confirm path is unreachable here.
		rlBottomBar.setVisibility(View.GONE);

		footerView = View.inflate(context, R.layout.purchase_installment_footer_view, null);
		tvWarning = (TextView) footerView.findViewById(R.id.tv_warning);
		// The footer is added before show sets an adapter.
		lvList.addFooterView(footerView);
	}

	@Override
	protected void addActionBar() {
		View titleBarWrapper = PurchaseViewInterceptor.getSubPageActionBar(context,
				rlActionBarContainer, "天猫分期");
		if (titleBarWrapper != rlActionBarContainer) {
			ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			rlActionBarContainer.addView(titleBarWrapper, lp);
		}
	}

	@Override
	public void show(View anchorView, Component component) {
		InstallmentComponent installComponent = (InstallmentComponent) component;

		// The adapter is rebuilt on each show and receives the popupWindow itself.
		InstallmentPickerAdapter adapter = new InstallmentPickerAdapter(context, installComponent,
				popupWindow);
		lvList.setAdapter(adapter);

		String warning = installComponent.getWarning();
		// TextUtils.isEmpty treats null and "" alike, so either one hides the footer.
		if (!TextUtils.isEmpty(warning)) {
			tvWarning.setText(warning);
			footerView.setVisibility(View.VISIBLE);
		} else {
			footerView.setVisibility(View.GONE);
		}

		super.show(anchorView, component);
	}
}
