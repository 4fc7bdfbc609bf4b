/*
 * Read-only popup listing a shop's promotion details. bindComponent sets the title and a list
 * adapter over the details. The OK button is hidden, cancel is relabelled as close, and confirm
 * does nothing.
 */
package com.taobao.android.purchase.kit.view.panel;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.view.adapter.ShopPromotionDetailAdapter;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ShopPromotionDetailComponent;

public class ShopPromotionDetailPanel extends PopupPanel {

	private ListView listView;
	
	public ShopPromotionDetailPanel(Activity activity) {
		super(activity);
	}

	@Override
	public View createView() {
		View view = View.inflate(activity, R.layout.purchase_panel_shoppromotiondetail, null);
		listView = (ListView) view.findViewById(R.id.lv);
		return view;
	}

	@Override
	public void setData(Object data) {
		bindComponent((ShopPromotionDetailComponent) data);
	}

	/**
	 * Empty: the panel commits nothing, and because bindOkButton is overridden, no OK listener
	 * calls it.
	 */
	@Override
	public void confirm() {
	}
	
	public void bindComponent(ShopPromotionDetailComponent component) {
		setTitle(component.getTitle());
		listView.setAdapter(new ShopPromotionDetailAdapter(component.getDetails()));
	}

	/**
	 * The cast assumes the layout contains tv_OK.
	 */
	@Override
	protected void bindOkButton() {
		((TextView) contentView.findViewById(R.id.tv_OK)).setVisibility(View.GONE);
	}
	
	@Override
	protected void bindCancelButton() {
		// The base class wires dismiss on the button; only the label changes here.
		super.bindCancelButton();
		((TextView) contentView.findViewById(R.id.tv_cancel)).setText(activity.getString(R.string.purchase_panel_close_btn_text));
	}
}
