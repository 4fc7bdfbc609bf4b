/*
 * Row holder contract: getRootView gives the row view, and bind fills it for a position.
 */
package com.taobao.cun.bundle.addressmanager.adapter;

import android.view.View;

public interface IViewHolder {
	public View getRootView();
	public void bind(int position);
}
