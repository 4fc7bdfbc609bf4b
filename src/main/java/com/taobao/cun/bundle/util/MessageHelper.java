/*
 * Turns network results into user-facing toasts through one lazily created singleton. The
 * deprecated checks read a BaseProxy.Param, show a message matched to the failure and return
 * whether the call succeeded. The response helpers show a ResponseMessage's formatted text. Every
 * path ends in showToast, which shows nothing when the context is null and runs the toast on the
 * main thread.
 */
package com.taobao.cun.bundle.util;

import android.content.Context;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.foundation.network.NetworkConstants;
import com.taobao.cun.bundle.foundation.network.ResponseMessage;
import com.taobao.cun.network.BaseProxy;
import com.taobao.cun.network.NetworkManager;
import com.taobao.cun.network.ThreadPool;
import com.taobao.cun.ui.UIHelper;

public class MessageHelper {

	private MessageHelper() {
		this.initContext();
	}

	/**
	 * The holder class is loaded on the first getInstance call, so the singleton is created lazily
	 * and the class loader's initialization makes that creation happen once.
	 */
	static class MessageHelperInstance {
		private static MessageHelper instance = new MessageHelper();
	}

	public static MessageHelper getInstance() {
		return MessageHelperInstance.instance;
	}

	private void initContext() {
		CunAppContext.getApplication();
	}

	/**
	 * 返回message消息是否成功
	 */
	@Deprecated
	public boolean isSuccessMessage(Message msg, Context context) {
		boolean result = false;
		if (msg != null && context != null) {
			// msg.obj must be a BaseProxy.Param; any other object type throws ClassCastException
			// here.
			BaseProxy.Param param = (BaseProxy.Param) msg.obj;
			result = this.isSuccessParam(param, context);
		}
		return result;
	}

	/**
	 * 返回参数是否成功
	 */
	@Deprecated
	public boolean isSuccessParam(BaseProxy.Param param, Context context) {
		boolean result = false;
		// Checks run in order: a null param gives the common error, an invalid session gives the
		// session error, and a networkType of -1 gives the no-network error. Any other failure
		// shows the server's retValue, or the common error when retValue is empty.
		if (param == null) {
			this.showToast(context, NetworkConstants.commonError);
		} else if (param.getResponseType() != BaseProxy.ResponseType.SUCCESS) {
			if (param.getResponseType() == BaseProxy.ResponseType.SESSION_INVALID) {
				this.showToast(context, NetworkConstants.sessionError);
			} else {
				String retValue = param.getRetValue();
				if (NetworkManager.networkType == -1) {
					this.showToast(context,NetworkConstants.noNetworkError);
				} else {
					this.showToast(context, TextUtils.isEmpty(retValue) ? NetworkConstants.commonError : retValue);
				}
			}
		} else {
			result = true;
		}
		return result;
	}
	
	
	/**
	 * 展现FormattedMessage
	 */
	public void showResponse(Context context,ResponseMessage responseMessage) {
		this.showResponseWithFlag(context, responseMessage, false);
	}
	
	
	/**
	 * 展现responseMessage
	 */
	public void showResponseWithFlag(Context context,ResponseMessage responseMessage,boolean hasAttachFlag) {
		// A null responseMessage is ignored; hasAttachFlag is passed unchanged to
		// getFormattedMessage.
		if (responseMessage != null) {
			this.showToast(context, responseMessage.getFormattedMessage(hasAttachFlag));
		}
	}
	
	/**
	 * 根据消息的类型显示用户提示信息
	 */
	public void showToast(final Context context, final String message) {
		if (context != null) {
			// Off the main thread the toast is posted to it through ThreadPool with type 2; on the
			// main thread it is shown directly with type 1.
			if (Looper.getMainLooper() != Looper.myLooper()) {
				ThreadPool.getInstance().runOnMainThread(new Runnable() {
							
							@Override
							public void run() {
								UIHelper.showTypedToast(context, 2, message);
							}
						});
			} else {
				UIHelper.showTypedToast(context, 1, message);
			}
		}
	}

	 
}
