/*
 * Lets a handler claim a scanned QR code result for a given scan type.
 */
package com.taobao.cun.bundle.foundation.debug.processor;

import android.content.Context;
import android.support.annotation.Keep;

@Keep
public interface IQrCodeProcessor {

	/**
	 * 判断是否处理扫码结果<br>
	 * 1、处理了return true;<br>
	 * 2、没有处理return false;<br>
	 */
	boolean processQrCode(Context context, QrCodeType type, String result);
	
	
	/**
	 * WEBVIEW:扫码返回至Webview
	 *
	 */
	public enum QrCodeType {
		/**
		 * The only type declared.
		 */
		WEBVIEW
	}
	
}
