/*
 * Opens the Yuebao page, built from the app's base URL, inside the h5_route page with the
 * same-origin policy and spm disabled and the alipay.com session cookies cleared; the callback is
 * left untouched.
 */
package com.taobao.cun.business.service.alipay;

import android.support.annotation.Keep;

import com.alibaba.fastjson.JSONObject;
import com.pnf.dex2jar3;
import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.framework.invoke.InvokeCallback;
import com.taobao.cun.bundle.framework.router.RouterMessage;
import com.taobao.cun.util.UrlBuilder;

@Keep
public class YuebaoAction{
	@Keep
	public void execute(RouterMessage message, InvokeCallback callback) {
		dex2jar3.b(dex2jar3.a() ? 1 : 0);
		String wvUrl = CunAppContext.buildUrl("/app/yeb/src/index.htm");
		
		//清除会话cookies
		JSONObject clearCookie = new JSONObject();
		// The fastjson JSONObject put throws no checked exception, so unlike the org.json objects
		// in LifePayAction it needs no try block.
		clearCookie.put("alipay.com", "ctoken;ALIPAYJSESSIONID");
		String disckUrl = new UrlBuilder().setPath("h5_route")
				.addParam("url", wvUrl)
				.addParam("disableSameOriginPolicy", "true")
				.addParam("_cleanSessionCookie", clearCookie.toJSONString())
				.addParam("_ctDisableSpm", "true")
				.build();

		BundlePlatform.route(message.context, disckUrl);
	}
}
