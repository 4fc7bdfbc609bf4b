/*
 * Declares init, show and dismiss for cart pop-ups configured by a DialogConfig, plus an
 * OnOperateListener callback that receives the dialog and the data of an operation.
 */
package com.taobao.android.cart.core.ui.dialog;

import android.app.Activity;

/**
 *
 * 介绍: 弹框的接口
 */
public interface CartDialogInterface {
	void dismiss();

	void init(Activity activity, DialogConfig config);

	void show();

	public abstract interface OnOperateListener {
		public abstract void onOperate(CartDialogInterface dialog, Object data);
	}
}
