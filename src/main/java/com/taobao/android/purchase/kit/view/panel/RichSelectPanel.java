/*
 * Popup for a single-choice list of rich options. bindComponent sets the title, falling back to
 * the component's default title, shows or hides the warning, and attaches an adapter over the
 * component. The OK button is hidden and cancel is relabelled as close. Checking an option writes
 * the choice into the component at once, refreshes the list, and dismisses the panel 250 ms later.
 */
package com.taobao.android.purchase.kit.view.panel;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.view.adapter.RichSelectAdapter;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.RichSelectComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.RichSelectOption;

public class RichSelectPanel extends PopupPanel implements CompoundButton.OnCheckedChangeListener {

	private TextView warningText;
	private ListView listView;
	
	private RichSelectAdapter adapter;
		
	@Override
	public View createView() {
		View view = View.inflate(activity, R.layout.purchase_panel_rich_select, null);
		warningText = (TextView) view.findViewById(R.id.tv_warning);
		listView = (ListView) view.findViewById(R.id.lv_list);
		
		return view;
	}

	@Override
	public void setData(Object data) {
		bindComponent((RichSelectComponent) data);
	}
	
	public RichSelectPanel(Activity activity) {
		super(activity);
	}
	
	public void bindComponent(RichSelectComponent component) {
		String title = component.getTitle();
		setTitle(TextUtils.isEmpty(title) ? component.getDefaultTitle() : title);
		String warning = component.getWarning();
		// The warning text is hidden when the warning is null or empty.
		if (!TextUtils.isEmpty(warning)) {
			warningText.setText(warning);
			warningText.setVisibility(View.VISIBLE);
		} else {
			warningText.setVisibility(View.GONE);
		}
		adapter = new RichSelectAdapter(activity, component);
		listView.setAdapter(adapter);
		// Row toggles are routed to onCheckedChanged.
		adapter.setCheckedChangeListener(this);
	}
	
	/**
	 * Hidden because a choice takes effect as soon as it is checked. The cast assumes the layout
	 * contains tv_OK.
	 */
	@Override
	protected void bindOkButton() {
		((TextView) contentView.findViewById(R.id.tv_OK)).setVisibility(View.GONE);
	}
	
	@Override
	protected void bindCancelButton() {
		// The base class wires the dismiss listener first; only the label changes here.
		super.bindCancelButton();
		((TextView) contentView.findViewById(R.id.tv_cancel)).setText(activity.getString(R.string.purchase_panel_close_btn_text));
	}

	@Override
	public void confirm() {
		// Only dismisses, since the selection was already stored when the option was checked.
		dismiss();
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		final RichSelectOption option = (RichSelectOption) buttonView.getTag();
		// Writes the choice through the adapter's component. isChecked is ignored, so every toggle
		// selects the tapped option.
		adapter.getComponent().select(option.getValue());
		adapter.notifyDataSetChanged();
		// The refreshed list stays visible for 250 ms with the new check before dismissal starts.
		new Handler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				dismiss();
			}
		}, 250);
	}
}
