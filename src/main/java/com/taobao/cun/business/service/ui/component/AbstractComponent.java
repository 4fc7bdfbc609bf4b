/*
 * Describes one list row: its Type, whose ordinal is the row's view-type bucket, and how the row
 * binds a view.
 */
package com.taobao.cun.business.service.ui.component;

import android.content.Context;
import android.view.View;

public abstract class AbstractComponent {

	public enum Type {
		SERVICE, GROUP, CONVENIENCE, BOTTOM_TIP
	}

	public abstract Type getType();

	public abstract View bindView(Context context, View convertView);

}
