package com.taobao.tao.detail.util;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.taodetail.base.adapter.optional.ITrackAdapter;
import com.alibaba.taodetail.base.track.TrackType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import unnamed.ajx;

/**
 * Static facade over the tracking adapter fetched once at class load. Every method silently does
 * nothing when that adapter is null.
 */
public class TrackUtils{

	/* ITrackAdapter对象 */
	private static ITrackAdapter trackAdapter = ajx.h();
	public static String list_param="";
	public static String list_type="";
	public static String bdid="";
	public static String carrier = "";

	/**
	 * Extra fields sent with every click and event call. The map is held by reference, so later
	 * changes to it show up in the next call.
	 */
	private static Map<String,String> sParams;

	/**
	 * Passing null turns the extra fields off again.
	 */
	public static void setParams(Map<String,String> params){
		sParams = params;
	}

	/**
	 * 页面开始进入
	 * @param activity
	 * @param pageName
	 * @param spm
	 * @param arg3
	 */
	public static void pageEnter(Activity activity, String pageName, String spm, String arg3) {
		if (trackAdapter != null) trackAdapter.a(activity, pageName, spm, arg3);
	}
	
	/**
	 * 页面结束离开
	 * @param activity
	 * @param pageName
	 * @param spm
	 */
	public static void pageLeave(Activity activity, String pageName, String spm) {
		if (trackAdapter != null) trackAdapter.a(activity, pageName, spm);
	}
	
	/**
	 * 页面注销
	 * @param pageName
	 */
	public static void pageDestroy(String pageName) {
		if (trackAdapter != null) trackAdapter.a(pageName);
	}
	
	/**
	 * track刷新页面属性数据
	 * @param activity
	 * @param pageName
	 * @param properties 键值对
	 */
	public static void pageUpdate(Activity activity, String pageName, Properties properties) {
		if (trackAdapter != null) trackAdapter.a(activity, pageName, properties);
	}
	
	/**
	 * 控件点击事件track
	 * @param trackType 控件类型
	 * @param contentUrl
	 * @param kvs kvs可为null
	 */
	public static void ctrlClicked(TrackType trackType, String contentUrl, String... kvs) {
		// The leading null is passed as-is. The extra fields from setParams go in front of the
		// caller's kvs.
		if (trackAdapter != null) trackAdapter.a(null, trackType, contentUrl, getListArgs(kvs));
	}
	
	/**
	 * 控件点击事件track
	 * @param pageName
	 * @param arg2
	 * @param args
	 */
	public static void ctrlClicked(String pageName, String arg2, String... args) {
		if (trackAdapter != null) trackAdapter.a(null, pageName, arg2, getListArgs(args));
	}
	
	/**
	 * 控件点击事件track(兼容老方式)
	 * @param pageName
	 * @param trackType 控件类型
	 * @param spmContent
	 * @param kvs kvs可为null
	 */
	public static void ctrlClickedOnPage(String pageName, TrackType trackType, String spmContent, String... kvs){
		if (trackAdapter != null) trackAdapter.a(pageName, trackType, spmContent, getListArgs(kvs));
	}


	/**
	 * 事件类型track
	 * @param trType 事件类型
	 * @param arg1 可为EMPTY
	 * @param arg2 可为EMPTY
	 * @param arg3 可为EMPTY
	 * @param arg4 可为EMPTY
	 */
	public static void commitEvent(final int trType, Object arg1, Object arg2, Object arg3, String... arg4) {
		if (trackAdapter != null) trackAdapter.a(null, trType, arg1, arg2, arg3, getListArgs(arg4));
	}
	
	/**
	 * 事件类型track
	 * @param pageName
	 * @param trType
	 * @param arg2
	 * @param arg3
	 * @param arg4
	 * @param arg5
	 */
	public static void commitEvent(String pageName, final int trType, Object arg2, Object arg3, Object arg4, String... arg5) {
		if (trackAdapter != null) trackAdapter.a(pageName, trType, arg2, arg3, arg4, getListArgs(arg5));
	}
	
	/**
	 * 自定义事件track
	 * @param pageName
	 * @param eventName
	 * @param properties 可为空
	 */
	public static void commitEvent(String pageName, String eventName, Properties properties) {
		if (trackAdapter != null) trackAdapter.a(pageName, eventName, properties);
	}
	
	/**
	 * 合并必带字段与传入的track参数
	 * @param args
	 * @return
	 */
	private static String[] getListArgs(String... args){
		// Order of the result: the setParams entries as "key=value", then the caller's args
		// unchanged. It returns null only when both are absent. For example, params {a=1} plus
		// args ("x=2") gives ["a=1", "x=2"].
		ArrayList<String> list = getMandatoryTrackParams();
		if(list == null && args == null){
			return null;
		}
		if(list == null){
			list = new ArrayList<String>();
		}
		// Callers may pass an explicit null array, so it is skipped rather than iterated.
		if (args != null) {
			for (String arg : args) {
				list.add(arg);
			}
		}
		return list.toArray(new String[list.size()]);
	}
	
	/**
	 * 必带字段
	 * @return
	 */
	private static ArrayList<String> getMandatoryTrackParams() {
		if(sParams == null) {
			return null;
		}
		ArrayList<String> list = new ArrayList<String>();
		// Entries follow the map's own iteration order. A null value becomes the text "key=null".
		for(String key : sParams.keySet()){
			list.add(key+"="+sParams.get(key));
		}
		return list;
	}
	
	/**
	 * 设置track键值对
	 * @param key
	 * 		传递数据标识的key
	 * @param args
	 * 		页面上track需要的数据
	 */
	public static void putKvs(String key, Object args) {
		if (trackAdapter != null) trackAdapter.a(key, args);
	}

	/**
	 * 注册要保存的字段
	 * @param pageName
	 *            页面名
	 *
	 * @param keys
	 *            注册进去的key值。如：price, title
	 */
	public static void keepKvs(String pageName, String... keys){
		if (trackAdapter != null) trackAdapter.a(pageName, keys);
	}

	/**
	 * 注销需要保存的字段
	 * @param pageName
	 *            页面名
	 *
	 * @param keys
	 *            注册进去的key值。如：price, title
	 */
	public static void unKeepKvs(String pageName, String... keys){
		if (trackAdapter != null) trackAdapter.b(pageName, keys);
	}

	private static HashMap<String, String> effectMap = null;
	public static void initEffecParam(String list_param_, String list_type_, String bdid_, String carrier_){
		list_param = list_param_;
		list_type = list_type_;
		bdid = bdid_;
		carrier = carrier_;
	}

	/**
	 * True when either list_type or carrier is non-empty. list_param and bdid alone do not count.
	 */
	public static boolean needEffectParam(){
		return !(TextUtils.isEmpty(list_type) && TextUtils.isEmpty(carrier));
	}

	/**
	 * When a map is given, it is changed in place. The four effect fields overwrite any same-named
	 * keys in it.
	 */
	public static void effectupdatePageProperties(String pageName,HashMap<String, String> properies){
		if(properies != null){
			properies.putAll(geteffectNormalMap());
		}else{
			properies = geteffectNormalMap();
		}
		Properties p = new Properties();

		for(String key:properies.keySet()){
			// Empty and null values are dropped. This also keeps nulls out of Properties, which
			// rejects them with an exception.
			if(!TextUtils.isEmpty(properies.get(key))){
				p.put(key,properies.get(key));
			}
		}
		// The activity is always null on this path.
		pageUpdate(null,pageName,p);
	}

	/**
	 * Returns one shared map, refreshed from the static fields on every call. carrier is sent
	 * under the key "carrier_id".
	 */
	private static HashMap<String,String> geteffectNormalMap(){
		if (effectMap == null) {
			effectMap = new HashMap<String, String>();
		}
		effectMap.put("list_param", list_param);
		effectMap.put("list_type", list_type);
		effectMap.put("bdid", bdid);
		effectMap.put("carrier_id", carrier);
		return effectMap;
	}

}
