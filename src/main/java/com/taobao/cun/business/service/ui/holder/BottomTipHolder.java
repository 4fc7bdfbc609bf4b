/*
 * Inflates the bottom tip layout without a parent and tags the view with this holder, so a
 * recycled row can find it again.
 */
package com.taobao.cun.business.service.ui.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.taobao.cun.business.service.R;

public class BottomTipHolder {
	public View view;

	public BottomTipHolder(Context context) {
		view = LayoutInflater.from(context).inflate(R.layout.service_center_bottom_tip, null);
		view.setTag(this);
	}
}
