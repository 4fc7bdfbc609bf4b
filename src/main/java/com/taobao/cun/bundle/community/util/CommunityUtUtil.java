/*
 * Thin wrappers that log each tracking call and forward it to the TraceService, which is fetched
 * from BundlePlatform on every call. Success and failure events go out under one fixed community
 * identifier. queryTrace builds an spm value from a fixed constant plus the caller's spmc and spmd
 * parts.
 */
package com.taobao.cun.bundle.community.util;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.trace.TraceService;
import com.taobao.cun.util.Logger;

import java.util.HashMap;
import java.util.Map;

public class CommunityUtUtil {
	
	/**
	 * Sets a page property rather than sending an event, even though its log line says send.
	 */
	public static void sendTrace(String pointName, String widgetId){
		Logger.logVerbose("CommunityUtUtil", String.format("send,pointName = %s,widgetId = %s",pointName,widgetId));
		BundlePlatform.getService(TraceService.class).setPageProperty(pointName,widgetId);
	}
	
	public static void sendTraceWithParams(String pointName, String widgetId, Map<String, String> map){
		Logger.logVerbose("CommunityUtUtil", String.format("sendWithParams,pointName = %s,widgetId = %s,map = %s",pointName,widgetId,map));
		BundlePlatform.getService(TraceService.class).sendEventWithParams(pointName,widgetId, map);
	}
	
	/**
	 * Wraps the single key and value in a new map so they go through the same sendEventWithParams
	 * path as sendTraceWithParams.
	 */
	public static void sendTraceWithParam(String pointName, String widgetId, String key, String value){
		Logger.logVerbose("CommunityUtUtil", String.format("sendWithParams,pointName = %s,widgetId = %s,key = %s,value = %s",pointName,widgetId,key,value));
		Map<String, String>  map = new HashMap<String, String>();
		map.put(key, value);
		BundlePlatform.getService(TraceService.class).sendEventWithParams(pointName,widgetId, map);
	}
	
	public static void traceSuccess(String pointName,String arg){
		Logger.logVerbose("CommunityUtUtil", String.format("traceSuccess,pointName = %s,arg = %s",pointName,arg));
		BundlePlatform.getService(TraceService.class).sendPageEventWithSpm("CUN_BUNDLE_COMMUNITY", pointName,arg);
	}
	
	/**
	 * Sends to the same identifier and point as traceSuccess, with errorCode and errorMsg added.
	 */
	public static void traceFail(String pointName,String arg,String errorCode,String errorMsg){
		Logger.logVerbose("CommunityUtUtil", String.format("traceFail,pointName = %s,arg = %s,errorCode = %s,errorMsg = %s",pointName,arg,errorCode,errorMsg));
		BundlePlatform.getService(TraceService.class).sendFullEvent("CUN_BUNDLE_COMMUNITY", pointName,arg,errorCode,errorMsg);
	}
	
	public static String queryTrace(String spmc, String spmd){
		return BundlePlatform.getService(TraceService.class).buildSpmParam("8201357", spmc, spmd);
	}
	
}
