/*
 * Contract for a panel body: build its view, receive its data, and act on confirmation.
 */
package com.taobao.android.purchase.kit.view.panel;

import android.view.View;

public interface Screen<T> {
	View createView();
	
	void setData(T data);
	
	void confirm();
}
