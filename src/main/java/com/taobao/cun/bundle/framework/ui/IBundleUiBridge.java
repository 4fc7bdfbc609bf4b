package com.taobao.cun.bundle.framework.ui;

import android.content.Context;
import android.content.DialogInterface;

public interface IBundleUiBridge {

	/**
	 * 带文字的loading提示
	 * 
	 * @param message
	 *            提示消息
	 */
	void showLoading(String message);

  /**
   * 带文字的loading提示, 提示可以被cancel
   * 
   * @param message
   *            提示消息
   */
  void showCancelableLoading(String message, DialogInterface.OnCancelListener cancelListener);

	/**
	 * 取消loading提示框
	 */
	void dismissLoading();

	/**
	 * 显示消息
	 * 
	 * @param message
	 *            提示消息
	 */
	void showMessage(Context context, String message);

}
