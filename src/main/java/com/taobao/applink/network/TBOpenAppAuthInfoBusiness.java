/*
 * Sends the app authorization-info request and turns its reply into a permission record. The
 * constructor fixes the API name. requestAuthInfo builds a flat parameter map and hands it to the
 * inherited sendRequest, which adds the inherited version and login flag before dispatching. The
 * static parser is applied separately, to the response the listener later receives. It yields null
 * unless that call succeeded with a data map.
 */
package com.taobao.applink.network;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.pnf.dex2jar2;
import com.taobao.applink.data.TBOpenAppPermissionInfo;
import com.taobao.marketing.adapter.mtop.IMarketingMtop;
import com.taobao.marketing.adapter.mtop.MarketingResponse;
import com.taobao.marketing.utils.StringUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class TBOpenAppAuthInfoBusiness extends TBOpenNetWorkBusiness {

	public TBOpenAppAuthInfoBusiness() {
		apiName = "mtop.interact.applink.authinfo";
	}
	
	/**
	 * The returned boolean is whatever the base sendRequest reports; the server reply reaches the
	 * caller only through listener.
	 */
	public boolean requestAuthInfo(String appKey, String packageName, String action, String backUrl, String extendInfo, String sdkVer, Map<String, String> extra,
			IMarketingMtop.MarketingRequestListener listener) {
        return sendRequest(buildAuthParams(appKey, packageName, action, backUrl, extendInfo, sdkVer, extra), listener);
	}
	
	private HashMap<String, Serializable> buildAuthParams(String appKey, String packageName, String action, String backUrl, String extendInfo, String sdkVer, Map<String, String> extra) {
		dex2jar2.mark(dex2jar2.isActive() ? 1 : 0);
		HashMap<String, Serializable> params = new HashMap<String, Serializable>();
        params.put("appKey", appKey);
        params.put("packageName", packageName);
        params.put("action", action);
        params.put("backUrl", backUrl);
        params.put("sdkVersion", sdkVer);
        // The whole extra map travels as one JSON text under "extra", so {"k":"v"} is sent as the
        // string {"k":"v"}; a null map leaves the key out entirely.
        if(extra != null) {
        	params.put("extra", JSONObject.toJSONString(extra));
        }
        // extendInfo is sent under the key "h5Url", not under its own name, and is omitted when
        // null or empty.
        if(!TextUtils.isEmpty(extendInfo)) {
        	params.put("h5Url", extendInfo);
        }
        return params;
	}
	
	public static TBOpenAppPermissionInfo parsePermissionInfo(MarketingResponse response) {
		TBOpenAppPermissionInfo appPermisstionInfo = null;
		Map<String, Object> body = response.dataMap;
		// retCode is dereferenced directly, so a response with a non-null dataMap must also carry
		// a retCode.
		if (body != null && response.retCode.equals("SUCCESS")) {
			appPermisstionInfo = new TBOpenAppPermissionInfo();
			appPermisstionInfo.appName = StringUtil.asString(body.get("appName"));
			appPermisstionInfo.appIcon = StringUtil.asString(body.get("appIcon"));
			appPermisstionInfo.backUrl = StringUtil.asString(body.get("backUrl"));
			appPermisstionInfo.jumpUrl = StringUtil.asString(body.get("jumpUrl"));
			// The numeric value is truncated toward zero by the cast, so 12.9 becomes 12.
			appPermisstionInfo.time = (long) StringUtil.asNumber(body.get("time"));
			appPermisstionInfo.isPermission = StringUtil.asBoolean(body.get("isPermission"));
			appPermisstionInfo.isAuthorize = StringUtil.asBoolean(body.get("isAuthorize"));
			appPermisstionInfo.isBack = StringUtil.asBoolean(body.get("isBack"));
			
			appPermisstionInfo.applinkSafe = StringUtil.asBoolean(body.get("applinkSafe"));
			appPermisstionInfo.eValue = StringUtil.asString(body.get("e"));
			appPermisstionInfo.type = StringUtil.asString(body.get("type"));
			// globalE stays 0 when the field is missing or empty, or is not a whole decimal number
			// such as "1.5", because the parse exception is discarded.
			appPermisstionInfo.globalE = 0;
            String globalE = StringUtil.asString(body.get("globalE"));
            if (!TextUtils.isEmpty(globalE)) {
                try {
                    appPermisstionInfo.globalE = Integer.valueOf(globalE);
                } catch (Throwable t) {}
            }

		}
		return appPermisstionInfo;
	}

}
