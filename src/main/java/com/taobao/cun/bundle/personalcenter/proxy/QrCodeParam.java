/*
 * Builds the request for a server-made QR code from fixed type, mode and app id values, the
 * caller's value, and a domain chosen by whether the app runs outside production; Callback carries
 * the result back.
 */
package com.taobao.cun.bundle.personalcenter.proxy;

import android.os.Message;

import com.taobao.cun.CunAppContext;
import com.taobao.cun.network.BaseProxy;

public class QrCodeParam extends BaseProxy.Param<QrCodeResponse> {

	public QrCodeParam(Message message, String qrValue) {
		super(message);
		
		QrCodeRequest request = new QrCodeRequest();
		request.type = "url";
		request.mode = "1";
		request.qrValue = qrValue; //URL
		request.appId = "YOUR_APP_ID";
		if (CunAppContext.isNonProductionStage()) {
			request.qrCodeDomain = "qr-test.example/m";
		} else {
			request.qrCodeDomain = "qr.example/m";
		}
		setRequestData(request);
	}
	
	public interface Callback {
		void onResult(boolean success, String base64Content);
	}
}
