/*
 * Sends the short-code generation request, version "4.0", through the platform ApiService. The
 * reply is parsed into ParseCuntaoCodeResponse and delivered to the caller's callback.
 */
package com.taobao.cun.bundle.share.proxy;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.network.ApiExecutor;
import com.taobao.cun.bundle.foundation.network.ApiService;
import com.taobao.cun.bundle.foundation.network.callback.ApiCallback;
import com.taobao.cun.bundle.share.mtop.ParseCuntaoCodeResponse;

import java.util.Map;

public class ShortUrlGenerateProxy {
	
	public static ApiExecutor generateShortUrl(int priority, Map<String, Object> params,ApiCallback callback){
		// Returns the executor so callers can manage the request they started.
		return BundlePlatform.getService(ApiService.class).executeApiWithParams(priority, "mtop.cuntaomobileserver.ops.shortcodeservice.generatecode", "4.0", callback, params, ParseCuntaoCodeResponse.class);
	}
}
