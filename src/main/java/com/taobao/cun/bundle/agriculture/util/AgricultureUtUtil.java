/*
 * Thin wrappers that log their arguments at verbose level and then forward one tracking call to
 * the platform TraceService, which they look up on every call. send sets a page property instead
 * of sending an event. traceSuccess and traceFail tag their events with the fixed module name
 * CUN_BUNDLE_AGRICULTURE. The two parameter variants send events that carry a map of values.
 */
package com.taobao.cun.bundle.agriculture.util;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.trace.TraceService;
import com.taobao.cun.util.Logger;

import java.util.HashMap;
import java.util.Map;

public class AgricultureUtUtil {
	private static final String TAG = "AgricultureUtUtil";

	public static void send(String pointName,String widgetId) {
		Logger.logVerbose(TAG,  String.format("send,pointName = %s,widgetId = %s", pointName,widgetId));
		
		BundlePlatform.getService(TraceService.class).setPageProperty(pointName, widgetId);
	}
	
	public static void sendWithParams(String pointName,String widgetId,Map<String,String> map) {
		Logger.logVerbose(TAG,  String.format("sendWithParams,pointName = %s,widgetId = %s,map = %s", pointName,widgetId,map));
		
		BundlePlatform.getService(TraceService.class).sendEventWithParams(pointName, widgetId, map);
	}
	
	public static void traceSuccess(String pointName,String arg) {
		Logger.logVerbose(TAG,  String.format("traceSuccess,pointName = %s,arg = %s", pointName,arg));
		
		BundlePlatform.getService(TraceService.class).sendPageEventWithSpm("CUN_BUNDLE_AGRICULTURE", pointName, arg);
	}
	
	public static void traceFail(String pointName,String arg,String errorCode,String errorMsg) {
		Logger.logVerbose(TAG,  String.format("traceFail,pointName = %s,arg = %s,errorCode = %s,errorMsg = %s", pointName,arg,errorCode,errorMsg));
		
		BundlePlatform.getService(TraceService.class).sendFullEvent("CUN_BUNDLE_AGRICULTURE", pointName, arg, errorCode, errorMsg);
	}
	
	public static void sendWithParam(String pointName,String widgetId,String key, String value) {
		Logger.logVerbose(TAG,  String.format("sendWithParams,pointName = %s,widgetId = %s,key = %s,value = %s", pointName,widgetId,key,value));
		
		// Builds a one-entry map from key and value so callers need not build one. The log message
		// reuses the sendWithParams label, so entries from both variants look the same in the log.
		Map<String, String> map = new HashMap<String, String>();
		map.put(key, value);
		BundlePlatform.getService(TraceService.class).sendEventWithParams(pointName, widgetId,map);
	}
}
