/*
 * Builds the request URL for a TMS route and turns the JSON reply into a pair of key-to-URL maps,
 * with service URLs first and filter URLs second.
 */
package com.taobao.tao.connectorhelper;

import android.taobao.apirequest.ConnectorHelper;
import android.taobao.apirequest.TaoApiRequest;
import android.taobao.util.TaoLog;

import com.taobao.tao.util.TaoUrlConfig;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

@Deprecated
public class UrlConfigManagerConectHelper implements ConnectorHelper {
	@Override
	public String getApiUrl() {
		TaoApiRequest request = new TaoApiRequest();
		request.addParams("v", "*");
		request.addParams("api", "com.taobao.client.getTms");
		request.addParams("type", "tms");
		request.addDataParam("route", "rgn.mobile.android-urlmanager");
		String url = request.generalRequestUrl(TaoUrlConfig.apiBaseUrl);
		// The service flag is added after the URL is generated, so it lands at the end of the
		// finished query string.
		url = getSearviceUrl(url);
		return url;
	}

	/**
	 * This adds a further query parameter, so url must already carry a query; for example
	 * "...?v=*" becomes "...?v=*&android_service=1".
	 */
	public static String getSearviceUrl(String url) {
		return url + "&android_service=1";
	}

	@Override
	public Object syncPaser(byte[] data) {
		String json = null;
		HashMap result[] = null;
		try {
			json = new String(data, "UTF-8");
			TaoLog.Logd("UrlConfigManager", "syncPaser:" + json);
			JSONObject jsonObject = new JSONObject(json);
			// Both arrays are required, because getJSONArray throws if either is missing, and that
			// makes the result null.
			JSONArray jsonArray = jsonObject.getJSONArray("server_url");
			JSONArray filters = jsonObject.getJSONArray("filter_url");
			result = new HashMap[2];
			HashMap<String, String> service = new HashMap<String, String>();
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject obj = jsonArray.getJSONObject(i);
				// A missing key or url becomes an empty string, and a repeated key keeps the last
				// entry.
				service.put(obj.optString("key"), obj.optString("url"));
			}
			HashMap<String, String> filter = new HashMap<String, String>();
			for (int i = 0; i < filters.length(); i++) {
				JSONObject obj = filters.getJSONObject(i);
				filter.put(obj.optString("key"), obj.optString("url"));
			}
			result[0] = service;
			result[1] = filter;
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		}
		return result;
	}
}
