/*
 * Shows an installment picker. createView inflates the layout and caches its views, so it must run
 * before bindComponent, which fills the title, warning bar, labels and amounts from the component.
 * An adapter built inside bindComponent owns the user's pending choice. Its change listener
 * refreshes the list and recomputes the amounts. The save button copies the adapter's selection
 * into the component and dismisses the panel.
 */
package com.taobao.android.purchase.kit.view.panel;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.view.adapter.InstallmentPickerAdapter;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.InstallmentPickerComponent;

import java.util.List;

public class InstallmentPickerPanel extends SwipePanel {

	private InstallmentPickerComponent component;

	private TextView warningText;
	private TextView poundageTagText;
	private TextView poundageText;
	private TextView totalPayTagText;
	private TextView totalPayText;

	private ListView pickerList;
	private TextView saveButton;

	private View topBar;

	public InstallmentPickerPanel(Activity activity) {
		super(activity);
	}

	@Override
	public View createView() {
		View view = View.inflate(activity,
				R.layout.purchase_panel_installment, null);

		pickerList = (ListView) view.findViewById(R.id.lv_installment);
		topBar = view.findViewById(R.id.ll_top);
		warningText = (TextView) view.findViewById(R.id.tv_warning);
		poundageTagText = (TextView) view.findViewById(R.id.tv_poundage_tag);
		poundageText = (TextView) view.findViewById(R.id.tv_poundage);
		totalPayTagText = (TextView) view.findViewById(R.id.tv_total_pay_tag);
		totalPayText = (TextView) view.findViewById(R.id.tv_total_pay);
		saveButton = (Button) view.findViewById(R.id.btn_save);

		return view;
	}

	public void bindComponent(InstallmentPickerComponent component) {
		this.component = component;
		final String title = this.component.getTitle();
		// An empty or null title from the component falls back to the fixed default title.
		setTitle(TextUtils.isEmpty(title) ? "分期购详情" : title);
		// One adapter is created here and captured by both listeners below, so the save handler
		// and the amount refresh read the same selection.
		final InstallmentPickerAdapter adapter = new InstallmentPickerAdapter(
				activity, this.component);
		//  if no warning message, hide the top bar
		final String message = this.component.getWarning();
		// The whole top bar is hidden when there is no warning, not just the warning text.
		if (TextUtils.isEmpty(message)) {
			topBar.setVisibility(View.GONE);
		} else {
			warningText.setText(message);
			topBar.setVisibility(View.VISIBLE);
		}
		// assign text to render component.
		poundageTagText.setText(this.component.getPoundageTitle());
		totalPayTagText.setText(this.component.getTotalPayTitle());
		// The amounts are computed once at bind time, so they show before the user changes
		// anything.
		updateAmounts(poundageText, totalPayText, this.component, adapter);
		saveButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Within this class, only the save button writes the selection back to the
				// component.
				InstallmentPickerPanel.this.component.setSelection(adapter.getSelected());
				dismiss();
			}
		});
		adapter.setDataChangeListener(new InstallmentPickerAdapter.DataChangeListener() {

			@Override
			public void onDataChanged() {
				// The list is refreshed before the amounts are recomputed, so both reflect the
				// same change.
				adapter.notifyDataSetChanged();
				// update poundage and total pay.
				updateAmounts(poundageText, totalPayText,
						InstallmentPickerPanel.this.component, adapter);
			}
		});
		pickerList.setAdapter(adapter);

	}

	/**
	 * Each shown string is the component's amount prefix followed by the value the component
	 * computes for the adapter's current selection. For example, prefix "P" and poundage "3.50"
	 * give "P3.50". By Java string concatenation, a null part appears as "null".
	 */
	public void updateAmounts(TextView poundageTextView, TextView totalPayText,
			InstallmentPickerComponent source, InstallmentPickerAdapter adapter) {
		List selected = adapter.getSelected();
		final String poundage = source.getAmountPrefix() + source.getPoundage(selected);
		final String totalPay = source.getAmountPrefix() + source.getTotalPay(selected);
		poundageTextView.setText(poundage);
		totalPayText.setText(totalPay);
	}

	@Override
	public void setData(Object data) {
		// Casts without a check; data of any other type throws ClassCastException.
		bindComponent((InstallmentPickerComponent) data);
	}
}
