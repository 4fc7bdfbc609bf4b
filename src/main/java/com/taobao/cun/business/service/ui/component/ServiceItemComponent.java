/*
 * Row for one ServiceItem, carrying two separator flags that ServiceItemHolder turns into view
 * visibility each time it binds.
 */
package com.taobao.cun.business.service.ui.component;

import android.content.Context;
import android.view.View;

import com.taobao.cun.business.service.data.ServiceItem;
import com.taobao.cun.business.service.ui.holder.ServiceItemHolder;

public class ServiceItemComponent extends AbstractComponent {

	public ServiceItem item;

	/**
	 * By default the inside separator shows and the outside one is hidden; both fields are public,
	 * so they can be changed before the row is bound.
	 */
	public boolean showInsideSeparator = true;

	public boolean showOutsideSeparator = false;

	public ServiceItemComponent(ServiceItem item) {
		super();
		this.item = item;
	}

	@Override
	public Type getType() {
		return Type.SERVICE;
	}

	@Override
	public View bindView(Context context, View convertView) {
		ServiceItemHolder holder;
		if (convertView == null) {
			holder = new ServiceItemHolder(context);
		} else {
			holder = (ServiceItemHolder) convertView.getTag();
		}
		holder.bind(this);
		return holder.view;
	}

}
