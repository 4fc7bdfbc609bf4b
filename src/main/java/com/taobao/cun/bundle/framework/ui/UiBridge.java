/*
 * Static front for one pluggable IBundleUiBridge: each method forwards to the installed bridge and
 * does nothing while none is set. showWithTicket takes its text from the ticket and, when
 * cancelable, ties dialog cancel to the ticket.
 */
package com.taobao.cun.bundle.framework.ui;

import android.content.Context;
import android.content.DialogInterface;

import com.taobao.cun.bundle.framework.invoke.InvokeTicket;

public class UiBridge {
	public static IBundleUiBridge bridge;

	public static void setBridge(IBundleUiBridge bridge) {
		UiBridge.bridge = bridge;
	}

	public static void showWithTicket(final InvokeTicket ticket, boolean cancelable) {
		if (bridge != null) {
			if (cancelable) {
				bridge.showCancelableLoading(ticket.getMessage(), new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						// Cancelling the loading dialog forwards to the ticket's cancel.
						ticket.cancel();
					}
				});
			}else {
				bridge.showLoading(ticket.getMessage());				
			}
		}
	}

  /**
   * 带文字的loading提示, 提示可以被cancel
   *
   * @param message
   *            提示消息
   */
  public static void showCancelableLoading(String message, DialogInterface.OnCancelListener cancelListener) {
    if (bridge != null) {
      bridge.showCancelableLoading(message, cancelListener);
    }
  }

  public static void dismissLoading() {
    if (bridge != null) {
      bridge.dismissLoading();
    }
  }

  public static void showMessage(Context context, String message) {
		if (bridge != null) {
			bridge.showMessage(context, message);
		}
	}
}
