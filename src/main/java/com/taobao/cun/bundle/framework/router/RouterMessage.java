/*
 * Parses a URI into routing fields at construction: the scheme, a route key made of authority plus
 * path, and query parameters. Two reserved query keys set the request code and the runtime
 * condition list instead of landing in params.
 */
package com.taobao.cun.bundle.framework.router;

import android.content.Context;
import android.net.Uri;

import com.taobao.cun.bundle.extension.BundleRuntime;

import java.net.URLDecoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RouterMessage {
	public Uri uri;
	public String scheme;
	public Map<String, String> params;
	public Context context;
	public String routeKey;
	public boolean isOnActivityResult;
	public int activityRequestCode;
	public List<String> runtimeConditions;

	public RouterMessage(Context context, Uri uri) {
		this.params = new HashMap<String, String>();
		this.uri = uri;
		this.context = context;

		parseUri();
		parseQuery();
	}

	private void parseQuery() {
		String queryString = uri.getEncodedQuery();
		if (queryString != null) {
			// Keys stay encoded and only values are URL-decoded; pairs without '=' are dropped,
			// and a repeated key keeps its last value.
			String[] pairs = queryString.split("&");
			for (String pair : pairs) {
				int index = pair.indexOf("=");
				if (index != -1) {
					String key = pair.substring(0, index);
					String value = pair.substring(index + 1);
					if (!handleSpecialParam(key, value)) {
						try {
							params.put(key, URLDecoder.decode(value, "utf-8"));
						} catch (Exception e) {
							BundleRuntime.printIfDebug(e);
						}
					}
				}
			}
		}
	}

	/**
	 * 预留特殊的params处理
	 */
	private boolean handleSpecialParam(String key, String value) {
		boolean isInner = true;

		if ("__activityRequestCode".equals(key)) {
			try {
				// A non-numeric value is printed in debug mode and leaves the code unchanged.
				activityRequestCode = Integer.parseInt(value);
			} catch (Exception e) {
				BundleRuntime.printIfDebug(e);
			}
		} else if ("__runtimeConditions".equals(key)) {
			if (value != null && value.length() > 0) {
				String[] codes = value.split(",");
				if (codes != null && codes.length > 0) {
					// Values are split on commas without URL decoding.
					runtimeConditions = Arrays.asList(codes);
				}
			}
		} else {
			isInner = false;
		}

		return isInner;
	}

	private void parseUri() {
		scheme = uri.getScheme();
		// 取Host(Authority)+Path作为路由键

		String host = trimOrEmpty(uri.getAuthority());
		String path = trimOrEmpty(uri.getPath());
		routeKey = host + path;

		// A trailing __onActivityResult marks a result callback and is cut off, so it routes like
		// the plain key.
		if (routeKey.endsWith("__onActivityResult")) {
			isOnActivityResult = true;
			routeKey = routeKey.substring(0, routeKey.length() - "__onActivityResult".length());
		}
	}

	private static String trimOrEmpty(String s) {
		return s == null ? "" : s.trim();
	}
}
