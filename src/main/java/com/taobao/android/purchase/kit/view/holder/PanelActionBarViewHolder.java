/*
 * Provides the header bar of a swipe panel: a title set through setTitle, and a back button that
 * dismisses the panel. bindData is empty, so the header reads nothing from the bound component.
 */
package com.taobao.android.purchase.kit.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.view.panel.SwipePanel;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;

public class PanelActionBarViewHolder extends PurchaseViewHolder {

	protected TextView titleView;

	protected View backButton;

	protected SwipePanel panel;
	
	/**
	 * Must be called before the back button is tapped, because the click handler dereferences
	 * panel.
	 */
	public void setPanel(SwipePanel panel) {
		this.panel = panel;
	}

	public PanelActionBarViewHolder(Context context) {
		super(context);
	}

	@Override
	protected View makeView() {
		View view = View.inflate(context, R.layout.purchase_panel_header, null);

		titleView = (TextView) view.findViewById(R.id.tv_title);
		backButton = (View) view.findViewById(R.id.v_back);

		backButton.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view) {
				panel.dismiss();
			}
		});
		
		return view;
	}

	@Override
	protected void bindData() {}
	
	/**
	 * Requires makeView to have run first, since titleView is assigned there.
	 */
	public void setTitle(String title){
	    this.titleView.setText(title);
	}
	
}
