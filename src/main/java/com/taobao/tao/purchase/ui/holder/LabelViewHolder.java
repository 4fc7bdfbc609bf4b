/*
 * Shows a LabelComponent as colored text with an optional link icon. makeView registers the holder
 * itself as the icon's click listener, and bindData sets the color, text and icon visibility.
 * Clicking the icon posts an OpenUrlEvent carrying the holder's context and the label's URL to the
 * EventBus.
 */
package com.taobao.tao.purchase.ui.holder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.tao.purchase.core.R;
import com.taobao.tao.purchase.event.OpenUrlEvent;

import unnamed.EventBus;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.LabelComponent;

public class LabelViewHolder extends PurchaseViewHolder implements
		View.OnClickListener {

	protected TextView titleView;

	protected ImageView ivLink;

	public LabelViewHolder(Context activity) {
		super(activity);
	}

	@Override
	protected View makeView() {
		View view = View.inflate(context, R.layout.purchase_label, null);
		titleView = (TextView) view.findViewById(R.id.tv_text);
		ivLink = (ImageView) view.findViewById(R.id.iv_link);
		ivLink.setOnClickListener(this);
		return view;
	}

	@Override
	protected void bindData() {
		LabelComponent labelComponent = (LabelComponent) component;
		String color = labelComponent.getStyle().getColor();
		if(!TextUtils.isEmpty(color)) {
			// Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException
			// for strings it cannot parse. A null or empty color falls back to "#3D4245".
			titleView.setTextColor(Color.parseColor(color));
		} else {
			titleView.setTextColor(Color.parseColor("#3D4245"));
		}
		titleView.setText(labelComponent.getValue());

		String linkUrl = labelComponent.getUrl();
		// Only a null URL hides the icon; an empty string still shows it.
		if (linkUrl == null) {
			ivLink.setVisibility(View.GONE);
		} else {
			ivLink.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View view) {
		// The URL is read from the component at click time, so it belongs to whichever component
		// was bound last.
		LabelComponent labelComponent = (LabelComponent) component;
		OpenUrlEvent event = new OpenUrlEvent();
		event.context = this.context;
		event.url = labelComponent.getUrl();
		EventBus.post(event);
	}
}
