/*
 * Footer row with no data of its own: a recycled view is returned as it is, otherwise a new
 * BottomTipHolder inflates the tip layout.
 */
package com.taobao.cun.business.service.ui.component;

import android.content.Context;
import android.view.View;

import com.taobao.cun.business.service.ui.holder.BottomTipHolder;

public class BottomTipComponent extends AbstractComponent {

	@Override
	public Type getType() {
		return Type.BOTTOM_TIP;
	}

	@Override
	public View bindView(Context context, View convertView) {
		BottomTipHolder holder;
		if (convertView == null) {
			holder = new BottomTipHolder(context);
		} else {
			// The holder was stored as the view's tag when it was built, so this cast relies on
			// convertView coming from a BOTTOM_TIP row.
			holder = (BottomTipHolder) convertView.getTag();
		}
		return holder.view;
	}

}
