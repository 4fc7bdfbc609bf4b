/*
 * Section header row holding only a title string, shown through a reused or newly inflated
 * ServiceGroupHolder.
 */
package com.taobao.cun.business.service.ui.component;

import android.content.Context;
import android.view.View;

import com.taobao.cun.business.service.ui.holder.ServiceGroupHolder;

public class ServiceGroupComponent extends AbstractComponent {

	public String title;
	
	public ServiceGroupComponent(String title) {
		this.title = title;
	}

	@Override
	public Type getType() {
		return Type.GROUP;
	}

	@Override
	public View bindView(Context context, View convertView) {
		ServiceGroupHolder holder;
		if (convertView == null) {
			holder = new ServiceGroupHolder(context);
		} else {
			holder = (ServiceGroupHolder) convertView.getTag();
		}
		// The holder reads the public title field at bind time, so a changed title shows on the
		// next bind.
		holder.bind(this);
		return holder.view;
	}

}
