/*
 * Shows a terms row with a checkbox, a title and a link icon from a TermsComponent, and tapping
 * the title or the icon posts an OpenUrlEvent with the component's URL. makeView caps the title
 * width and wires both click listeners once. bindData sets the text and the checked state.
 * setEnabled passes the holder's enabled state down to the three child views.
 */
package com.taobao.android.purchase.kit.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.pnf.dex2jar0;
import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.event.OpenUrlEvent;
import com.taobao.android.purchase.kit.utils.PurchaseUtils;
import com.taobao.android.purchase.protocol.event.BindEvent;
import com.taobao.android.purchase.protocol.event.ScanEvent;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.android.trade.event.EventCenterCluster;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.TermsComponent;

@ScanEvent
public class TermsViewHolder extends PurchaseViewHolder implements View.OnClickListener{

	@BindEvent(1021)
	public View contentView;

	public TextView titleView;
	public CheckBox checkBox;
	public ImageView linkIcon;

	public TermsViewHolder(Context context) {
		super(context);
	}

	@Override
	protected View makeView() {
		dex2jar0.setFlag(dex2jar0.isFlagged() ? 1 : 0);
		contentView = View.inflate(context, R.layout.purchase_holder_terms, null);
		titleView = (TextView) contentView.findViewById(R.id.tv_title);
		checkBox = (CheckBox) contentView.findViewById(R.id.cb_check);

		// Caps the title at the screen width minus three dp amounts and 20 pixels; at density 2 on
		// a 1080-pixel screen, that is 1080 - (56 + 52 + 48 + 20) = 904.
		int maxWidth = PurchaseUtils.getScreenWidth(context)
				- (PurchaseUtils.dpToPx(context, 28.0F) + PurchaseUtils.dpToPx(context, 26.0F) + (PurchaseUtils.dpToPx(context, 24.0F) + 20));
		titleView.setMaxWidth(maxWidth);
		
		linkIcon = (ImageView) contentView.findViewById(R.id.iv_link);
		
		// bind click event
		linkIcon.setOnClickListener(this);
        titleView.setOnClickListener(this);
		return contentView;
	}

	@Override
	protected void bindData() {
		dex2jar0.setFlag(dex2jar0.isFlagged() ? 1 : 0);
		TermsComponent component = (TermsComponent) this.component;
		String title = component.getTitle();
		String appendTitle = component.getAppendTitle();
		// A non-empty append title is added in parentheses, so "Terms" with "x" becomes
		// "Terms(x)".
		if (appendTitle != null && !"".equals(appendTitle)){
			title += "(" + appendTitle + ")";
		}
		this.checkBox.setChecked(component.isChecked());
		this.titleView.setText(title);
	}

	@Override
	public void onClick(View v) {
		dex2jar0.setFlag(dex2jar0.isFlagged() ? 1 : 0);
		TermsComponent component = (TermsComponent) this.component;

        // Both the title and the link icon lead here, since makeView attached this listener to
        // each of them.
        OpenUrlEvent openUrlEvent = new OpenUrlEvent(context, component, component.getUrl());
		EventCenterCluster.getInstance(context).postEvent(openUrlEvent);
	}

	@Override
	public void setEnabled() {
		dex2jar0.setFlag(dex2jar0.isFlagged() ? 1 : 0);
		// The children are updated after the base call, using the value isEnabled returns at that
		// point.
		super.setEnabled();
		this.linkIcon.setEnabled(isEnabled());
		this.checkBox.setEnabled(isEnabled());
		this.titleView.setEnabled(isEnabled());
	}
}
