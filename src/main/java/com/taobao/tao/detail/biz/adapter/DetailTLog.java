/*
 * Sends detail-page log messages to LogAdapter at four levels under tags prefixed with "detail.",
 * and drops any call whose sub-tag or message is empty. The plain methods take a ready message,
 * while the LogInfo variants first flatten a TLogInfo through logMsg. uploadLog passes the context
 * to LogUploader.
 */
package com.taobao.tao.detail.biz.adapter;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;

import unnamed.LogAdapter;
import unnamed.LogUploader;

public class DetailTLog {
    /**
     * Joined to every sub-tag, so sub-tag "sku" is logged under tag "detail.sku".
     */
    private static final String BUNDLE_TAG = "detail.";

    public static void e(String subTag, String msg) {
    	// TextUtils.isEmpty is true for null as well as "", so a null tag or message is silently
    	// skipped.
    	if(TextUtils.isEmpty(subTag) || TextUtils.isEmpty(msg)){
    		return;
    	}
    	LogAdapter.error(BUNDLE_TAG + subTag, msg);
    }
    
    public static void w(String subTag, String msg) {
    	if(TextUtils.isEmpty(subTag) || TextUtils.isEmpty(msg)){
    		return;
    	}
    	LogAdapter.warn(BUNDLE_TAG + subTag, msg);
    }
    
    public static void i(String subTag, String msg) {
    	if(TextUtils.isEmpty(subTag) || TextUtils.isEmpty(msg)){
    		return;
    	}
    	LogAdapter.info(BUNDLE_TAG + subTag, msg);
    }
    
    public static void d(String subTag, String msg) {
    	if(TextUtils.isEmpty(subTag) || TextUtils.isEmpty(msg)){
    		return;
    	}
    	LogAdapter.debug(BUNDLE_TAG + subTag, msg);
    }
    
    /**
     * Builds comma-separated key:value text in a fixed order: pos, level, msg, each param in the
     * map's iteration order, then detail. Null fields print as "null". For example, position "a",
     * level 2, errorMsg "x", params {k=v} and detail "d" give "pos:a,level:2,msg:x,k:v,detail:d".
     */
    public static String logMsg(TLogInfo info){
    	if(info == null){
    		return "";
    	}
    	StringBuilder sb = new StringBuilder();
    	sb.append("pos:").append(info.position);
    	sb.append(",level:").append(info.level);
    	sb.append(",msg:").append(info.errorMsg);
    	if(info.params!= null && !info.params.isEmpty()){
    		for(Map.Entry<String,String> entry : info.params.entrySet()){
        		sb.append(",").append(entry.getKey()).append(":").append(entry.getValue());
        	}
    	}
    	sb.append(",detail:").append(info.detail);
    	return sb.toString();
    }
    
    public static void eLogInfo(String subTag, TLogInfo info) {
    	String msg = logMsg(info);
    	// logMsg returns "" only for a null info, so this check drops null info but still logs an
    	// info whose fields are all unset.
    	if(TextUtils.isEmpty(subTag) || TextUtils.isEmpty(msg)){
    		return;
    	}
    	LogAdapter.error(BUNDLE_TAG + subTag, msg);
    }
    
    public static void wLogInfo(String subTag, TLogInfo info) {
    	String msg = logMsg(info);
    	if(TextUtils.isEmpty(subTag) || TextUtils.isEmpty(msg)){
    		return;
    	}
    	LogAdapter.warn(BUNDLE_TAG + subTag, msg);
    }
    
    public static void iLogInfo(String subTag, TLogInfo info) {
    	String msg = logMsg(info);
    	if(TextUtils.isEmpty(subTag) || TextUtils.isEmpty(msg)){
    		return;
    	}
    	LogAdapter.info(BUNDLE_TAG + subTag, msg);
    }
    
    public static void dLogInfo(String subTag, TLogInfo info) {
    	String msg = logMsg(info);
    	if(TextUtils.isEmpty(subTag) || TextUtils.isEmpty(msg)){
    		return;
    	}
    	LogAdapter.debug(BUNDLE_TAG + subTag, msg);
    }
    
    public static void uploadLog(Context context) {
    	LogUploader.upload(context, null);
    }
    
}
