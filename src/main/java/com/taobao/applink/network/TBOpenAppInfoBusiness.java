/*
 * Fetches an app's display details and parses them into an auth-info record. The constructor fixes
 * the API name. requestAppInfo sends only appKey and packageName through the inherited
 * sendRequest. The static parser reads the response that the listener receives later.
 */
package com.taobao.applink.network;

import com.pnf.dex2jar2;
import com.taobao.applink.data.TBOpenAppAuthInfo;
import com.taobao.marketing.adapter.mtop.IMarketingMtop;
import com.taobao.marketing.adapter.mtop.MarketingResponse;
import com.taobao.marketing.utils.StringUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TBOpenAppInfoBusiness extends TBOpenNetWorkBusiness {

	public TBOpenAppInfoBusiness() {
		apiName = "mtop.interact.applink.appinfo";
	}
	
	public boolean requestAppInfo(String appKey, String packageName, IMarketingMtop.MarketingRequestListener listener) {
        return sendRequest(buildAppInfoParams(appKey, packageName), listener);
	}
	
	private HashMap<String, Serializable> buildAppInfoParams(String appKey, String packageName) {
		dex2jar2.mark(dex2jar2.isActive() ? 1 : 0);
		HashMap<String, Serializable> params = new HashMap<String, Serializable>();
        params.put("appKey", appKey);
        params.put("packageName", packageName);
        return params;
	}
	
	/**
	 * Returns null unless retCode is "SUCCESS" and dataMap is present.
	 */
	public static TBOpenAppAuthInfo parseAppAuthInfo(MarketingResponse response) {
		TBOpenAppAuthInfo info = null;
		Map<String, Object> body = response.dataMap;
		if (body != null && response.retCode.equals("SUCCESS")) {
			info = new TBOpenAppAuthInfo();
			info.appKey = StringUtil.asString(body.get("appKey"));
			info.userId = StringUtil.asString(body.get("userId"));
			info.title = StringUtil.asString(body.get("title"));
			info.logo = StringUtil.asString(body.get("logo"));
			// Each authHint entry is followed by a newline, so ["a","b"] becomes "a\nb\n"; a
			// missing list gives an empty string rather than null.
			StringBuilder hint = new StringBuilder();
			List<Object> hints = StringUtil.asList(body.get("authHint"));
			if(hints != null) {
				for(Object h : hints) {
					hint.append(StringUtil.asString(h)).append("\n");
				}
			}
			info.authHint = hint.toString();
		}
		return info;
	}

}
