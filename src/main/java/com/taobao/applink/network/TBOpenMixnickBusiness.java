/*
 * Requests a mixed nickname for an app on behalf of the logged-in user and extracts it from the
 * reply. The constructor sets the API name and login requirement, and requestMixnick sends appKey
 * and packageName through the shared base request path.
 */
package com.taobao.applink.network;

import com.pnf.dex2jar2;
import com.taobao.marketing.adapter.mtop.IMarketingMtop;
import com.taobao.marketing.adapter.mtop.MarketingResponse;
import com.taobao.marketing.utils.StringUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class TBOpenMixnickBusiness extends TBOpenNetWorkBusiness {

	public TBOpenMixnickBusiness() {
		apiName = "mtop.interact.applink.mixnick";
		// needLogin becomes needSession on the built request, so this call carries the user's
		// session; apiVersion repeats the base default.
		needLogin = true;
		apiVersion = "1.0";
	}
	
	public boolean requestMixnick(String appKey, String packageName, IMarketingMtop.MarketingRequestListener listener) {
        return sendRequest(buildMixnickParams(appKey, packageName), listener);
	}
	
	private HashMap<String, Serializable> buildMixnickParams(String appKey, String packageName) {
		dex2jar2.mark(dex2jar2.isActive() ? 1 : 0);
		HashMap<String, Serializable> params = new HashMap<String, Serializable>();
        params.put("appKey", appKey);
        params.put("packageName", packageName);
        return params;
	}
	
	/**
	 * Falls back to the empty string, not null, when the call failed or carried no data map.
	 */
	public static String parseMixnick(MarketingResponse response) {
		String mixNick = "";
		Map<String, Object> body = response.dataMap;
		if (body != null && response.retCode.equals("SUCCESS")) {
			mixNick = StringUtil.asString(body.get("mixNick"));
		}
		return mixNick;
	}

}
