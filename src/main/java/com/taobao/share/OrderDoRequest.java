/*
 * Sends a POST mtop request through RemoteBusiness and relays its callbacks to a
 * RequestRemoteListener, each tagged with callbackCode. The request is built with the application
 * and TTID, its retry count is set to 1, it is given biz id 20 and it is started for the given
 * output class. Only after the start, and only if a listener was given, does onStart run and the
 * loading mask appear on act. Each of the three callbacks hides that mask before forwarding, even
 * when no listener was passed.
 */
package com.taobao.share;

import android.app.Activity;

import com.order.share.RequestRemoteListener;
import com.pnf.dex2jar3;
import com.taobao.order.common.helper.ActivityHelper;
import com.taobao.tao.Globals;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;
import com.taobao.tao.util.TaoHelper;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopResponse;

public class OrderDoRequest {

	public static void sendRequest(IMTOPDataObject request,
			Class<? extends BaseOutDo> clazz,
			final RequestRemoteListener remoteListener, final int callbackCode,
			final Activity act) {
		RemoteBusiness mRemoteBusiness = (RemoteBusiness) RemoteBusiness.build(
				Globals.getApplication(), request, TaoHelper.getTTID())
				.registeListener(new IRemoteBaseListener() {

					@Override
					public void onSuccess(int requestType,
							MtopResponse mtopResponse, BaseOutDo baseOutDo,
							Object context) {
						dex2jar3.trace(dex2jar3.isEnabled() ? 1 : 0);
						ActivityHelper.hideLoadingMaskLayout(act);
						if (remoteListener != null) {
							remoteListener.onSuccess(requestType, mtopResponse,
									baseOutDo, context, callbackCode);
						}
					}

					@Override
					public void onError(int requestType,
							MtopResponse mtopResponse, Object context) {
						dex2jar3.trace(dex2jar3.isEnabled() ? 1 : 0);
						ActivityHelper.hideLoadingMaskLayout(act);
						if (remoteListener != null) {
							remoteListener.onError(requestType, mtopResponse,
									context, callbackCode);
						}
					}

					@Override
					public void onSystemError(int requestType,
							MtopResponse mtopResponse, Object context) {
						dex2jar3.trace(dex2jar3.isEnabled() ? 1 : 0);
						ActivityHelper.hideLoadingMaskLayout(act);
						// onSystemError is the only forwarded callback that also receives the
						// Activity.
						if (remoteListener != null) {
							remoteListener.onSystemError(requestType,
									mtopResponse, context, act, callbackCode);
						}
					}

				}).reqMethod(MethodEnum.POST).retryTime(1);
		mRemoteBusiness.setBizId(20);
		mRemoteBusiness.startRequest(clazz);
		// The mask is shown after startRequest has been called, and only when there is a listener
		// to notify.
		if (remoteListener != null) {
			remoteListener.onStart();
			ActivityHelper.showLoadingMaskLayout(act);
		}
	}
}
