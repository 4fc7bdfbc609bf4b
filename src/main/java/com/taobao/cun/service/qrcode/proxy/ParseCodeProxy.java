/*
 * Sends a scanned code to the server for parsing. parseCode gets the platform's ApiService and
 * runs the short-code parse API at version 1.0, with replies typed as ParseCodeResponse.
 */
package com.taobao.cun.service.qrcode.proxy;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.network.ApiExecutor;
import com.taobao.cun.bundle.foundation.network.ApiService;
import com.taobao.cun.bundle.foundation.network.callback.ApiCallback;
import com.taobao.cun.service.qrcode.proxy.mtops.ParseCodeResponse;

import java.util.Map;

/**
 * 二维码相关mtops
 */
public class ParseCodeProxy {

	/**
	 * The request code and callback pass straight through, so callers match the reply by the
	 * requestCode they supplied.
	 */
	public static ApiExecutor parseCode(int requestCode, ApiCallback callback,
			Map<String, Object> params) {
		return BundlePlatform
				.getService(ApiService.class)
				.executeApiWithParams(
						requestCode,
						"com.cuntao.shortcodeclientservice.parsecuntaocode",
						"1.0", callback, params, ParseCodeResponse.class);
	}
}
