/*
 * Asks the server for a QR code and reports success and the returned content to a callback on the
 * main thread.
 */
package com.taobao.cun.bundle.personalcenter.proxy;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.taobao.cun.network.BaseProxy;
import com.taobao.cun.util.Logger;

public class QrCodeProxy extends BaseProxy {

	/**
	 * 生成二维码
	 * 
	 * @param callback
	 *            结果回调
	 * @param qrValue
	 *            二维码内容
	 */
	public Param generateQrCode(final QrCodeParam.Callback callback, String qrValue) {
		// Created on the main looper, so handleMessage and the callback run on the UI thread; the
		// handler expects msg.obj to be the QrCodeParam built below.
		Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				QrCodeParam param = (QrCodeParam) msg.obj;
				boolean success = false;
				String content = "";
				try {
					QrCodeResponseDate data = param.getResponse().getData();
					// Success needs both a SUCCESS response type and successful equal to the exact
					// string "true"; data.data is passed on even when this fails.
					if (param.getResponseType() == ResponseType.SUCCESS &&"true".equals(data.successful)) {
						success = true;
					} else {
						success = false;
					}
					content = data.data;
				} catch (Exception e) {
					Logger.logErrorWithThrowable("generateQRCode", "", e);
				}
				if (callback != null) {
					callback.onResult(success, content);
				}
				return true;
			}
		});
		QrCodeParam param = new QrCodeParam(handler.obtainMessage(), qrValue);
		execute2(param);
		return param;
	}
}
