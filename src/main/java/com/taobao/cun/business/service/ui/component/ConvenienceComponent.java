/*
 * Row wrapping one ConvenienceData block; each bind reuses or creates a ConvenienceHolder and
 * refills its category grid from the stored data.
 */
package com.taobao.cun.business.service.ui.component;

import android.content.Context;
import android.view.View;

import com.pnf.dex2jar3;
import com.taobao.cun.business.service.data.ConvenienceData;
import com.taobao.cun.business.service.ui.holder.ConvenienceHolder;

public class ConvenienceComponent extends AbstractComponent {

	private ConvenienceData data;

	public ConvenienceComponent(ConvenienceData data) {
		this.data = data;
	}

	@Override
	public Type getType() {
		return Type.CONVENIENCE;
	}

	@Override
	public View bindView(Context context, View convertView) {
		dex2jar3.mark(dex2jar3.isActive() ? 1 : 0);
		ConvenienceHolder holder;
		if (convertView == null) {
			holder = new ConvenienceHolder(context);
		} else {
			holder = (ConvenienceHolder) convertView.getTag();
		}
		// Binding runs on reused views too, so a recycled grid is redrawn with this row's
		// categories.
		holder.bindData(data);
		return holder.container;
	}

}
