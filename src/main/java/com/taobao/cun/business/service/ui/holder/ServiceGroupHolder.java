/*
 * Header holder that inflates the group layout once, keeps its title TextView, and sets that text
 * from a ServiceGroupComponent on each bind.
 */
package com.taobao.cun.business.service.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pnf.dex2jar3;
import com.taobao.cun.business.service.R;
import com.taobao.cun.business.service.ui.component.ServiceGroupComponent;

public class ServiceGroupHolder {
	public View view;
	public TextView titleView;

	public ServiceGroupHolder(Context context) {
		view = View.inflate(context, R.layout.component_service_group, null);
		titleView = (TextView) view.findViewById(R.id.service_group);
		// The tag lets ServiceGroupComponent get this holder back from a recycled view.
		view.setTag(this);
	}

	public void bind(ServiceGroupComponent component) {
		dex2jar3.mark(dex2jar3.isActive() ? 1 : 0);
		titleView.setText(component.title);
	}
}
