/*
 * Resolves server URLs and semicolon-separated filter lists keyed by Android string resource ids,
 * from one of three sources chosen when the singleton is built: app resources, a SharedPreferences
 * cache, or a network fetch. The constructor compares the stored config day, ttid and package time
 * with current values; on a mismatch it clears the cache and schedules run() on threadpage. run()
 * fills the static maps and the cache under the instance lock that the synchronized getters also
 * hold. Until a fetch succeeds, the getters fall back to resource strings and keep them in the
 * maps.
 */
package com.taobao.tao.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.taobao.apirequest.ApiRequestMgr;
import android.taobao.threadpool2.ThreadPage;
import android.taobao.util.TaoLog;

import com.taobao.tao.connectorhelper.UrlConfigManagerConectHelper;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import pnf.this_.object.does.not.Exist;

@Deprecated
public final class UrlConfigManager implements Runnable {
	
	private ThreadPage threadpage = new ThreadPage(1);
	private static final String URLCONFIGMANAGER_SHAREPREFERENCES = "urlconfigmanager_sharedpreferences";
	private static final int TYPE_FROM_NETSERVICE = 0x0000;
	private static final int TYPE_FROM_SHAREPREFERENCES = 0x0001;
	private static final int TYPE_FROM_LOCAL = 0x0002;
	/**
	 * Source selector read by both getters; only the constructor assigns it, so it stays fixed for
	 * the singleton's life.
	 */
	private static int getUrltype = TYPE_FROM_LOCAL;
	
	private static UrlConfigManager urlConfigManager;
	/**
	 * Caches keyed by the resource id as a decimal string; filled lazily by the getters and
	 * overwritten by run() for the keys a fetch returns.
	 */
	private static HashMap<String, String[]> urlFilterMap = new HashMap<String, String[]>();
	private static HashMap<String, String> urlServerMap = new HashMap<String, String>();

	/**
	 * netWorkingSuccess turns true only after run() processes a two-map response; isNetWorking
	 * stays true while a fetch is scheduled or running, so getters do not queue another.
	 */
	private boolean netWorkingSuccess = false;
	private boolean isNetWorking = false;
	
	private int retryNet = 0;
	private int maxRetryNet = 20;
	
	private static final String PACKAGETIME_KEY = "packageTime";
	private UrlConfigManager() {
		TaoLog.Logv("UrlConfigManager", "new UrlConfigManager ");
		if (isLoadUrlFromTms()) {
			SharedPreferences share = TaoUrlConfig.appContext.getSharedPreferences(URLCONFIGMANAGER_SHAREPREFERENCES, Context.MODE_PRIVATE);
			String lastConfigTime = share.getString("last_config_time", null);
			String lastConfigTtid = share.getString("last_config_ttid", "");
			String lastPackageTime = share.getString("last_package_time", "");
			TaoLog.Logv("UrlConfigManager", "new UrlConfigManager last_config_time=" + lastConfigTime);
			TaoLog.Logv("UrlConfigManager", "new UrlConfigManager last_config_ttid=" + lastConfigTtid);
			TaoLog.Logv("UrlConfigManager", "new UrlConfigManager last_package_time=" + lastPackageTime);
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			String current = sdf.format(new Date());
			TaoLog.Logv("UrlConfigManager", "new UrlConfigManager current=" + current);
			String newPackageTime = ConfigUtils.getStringByName(TaoUrlConfig.appContext, PACKAGETIME_KEY);
			TaoLog.Logv("UrlConfigManager", "new UrlConfigManager new packageTime=" + newPackageTime);
			
			// Refetch when the stored day (yyyy-MM-dd) is not today, the stored ttid differs, or
			// the stored package time differs from the packageTime config value; the cache is
			// cleared first so stale entries are not read.
			if (((lastConfigTime != null && !current.equals(lastConfigTime)) || !TaoUrlConfig.ttid.equals(lastConfigTtid))
					||(lastPackageTime!=null&&!lastPackageTime.equals(newPackageTime))) {
				TaoLog.Logv("UrlConfigManager", "new UrlConfigManager Constants.exitFlag=" + TaoUrlConfig.exitFlag);
				clearHistory();
				getUrltype = TYPE_FROM_NETSERVICE;
				isNetWorking = true;
				threadpage.execute(this, 3);
			} else if (lastConfigTime != null && current.equals(lastConfigTime)) {
				getUrltype = TYPE_FROM_SHAREPREFERENCES;
			} else {
				getUrltype = TYPE_FROM_NETSERVICE;
				isNetWorking = true;
				threadpage.execute(this, 3);
			}
		} else {
			getUrltype = TYPE_FROM_LOCAL;
		}
		 
	}
	
	/**
	 * UrlConfigManager单例
	 */
	public static synchronized UrlConfigManager getInstance() {
		if (urlConfigManager == null) {
			urlConfigManager = new UrlConfigManager();
		}
		return urlConfigManager;
	}
	
	public void destroy(){
		Exist.b(Exist.a() ? 1 : 0);
		if(threadpage!=null){
			threadpage.destroy();
		}
	}
	
	/**
	 * 从SharedPreferences中取出某个url地址，并存入urlServerMap表中
	 * 
	 * @return url的地址
	 */
	private static String getUrlFromSharepreferences(int resId) {
		Exist.b(Exist.a() ? 1 : 0);
		// Also records the cached value in urlServerMap, whichever getter calls this; a missing
		// key returns and stores null.
		SharedPreferences share = TaoUrlConfig.appContext.getSharedPreferences(URLCONFIGMANAGER_SHAREPREFERENCES, Context.MODE_PRIVATE);
		String resultUrl = share.getString(String.valueOf(resId), null);
		urlServerMap.put(String.valueOf(resId), resultUrl);
		return resultUrl;
	}
	
	/**
	 * 根据资源id取出相应的server地址
	 * 
	 * @param resId 资源id
	 * @return url服务器地址。
	 */
	public synchronized String getServiceUrl(int resId) {
		String resultUrl = "";
		TaoLog.Logv("UrlConfigManager", "new UrlConfigManager server getUrltype=" + getUrltype);
		if (getUrltype == TYPE_FROM_LOCAL) {
			resultUrl = TaoUrlConfig.appContext.getResources().getString(resId);
			urlServerMap.put(String.valueOf(resId), resultUrl);
			TaoLog.Logv("UrlConfigManager", "new UrlConfigManager server resultUrl1=" + resultUrl);
		}
		if (getUrltype == TYPE_FROM_SHAREPREFERENCES) {
			resultUrl = urlServerMap.get(String.valueOf(resId));
			TaoLog.Logv("UrlConfigManager", "new UrlConfigManager server resultUrl2=" + resultUrl);
			// An empty string counts as missing here, so lookup falls through map, then cache,
			// then resources.
			if (resultUrl == null || "".equals(resultUrl)) {
				resultUrl = getUrlFromSharepreferences(resId);
				TaoLog.Logv("UrlConfigManager", "new UrlConfigManager server resultUrl3=" + resultUrl);
				urlServerMap.put(String.valueOf(resId), resultUrl);
				
			}
			if (resultUrl == null || "".equals(resultUrl)) {
				resultUrl = TaoUrlConfig.appContext.getResources().getString(resId);
				urlServerMap.put(String.valueOf(resId), resultUrl);
				TaoLog.Logv("UrlConfigManager", "new UrlConfigManager server resultUrl4=" + resultUrl);
			}
		}
		if (getUrltype == TYPE_FROM_NETSERVICE) {
			// 尚未请求且未成功时发起网络请求
			if(!isNetWorking&&!netWorkingSuccess){
				isNetWorking = true;
				threadpage.execute(this, 3);
			}
			resultUrl = urlServerMap.get(String.valueOf(resId));
			TaoLog.Logv("UrlConfigManager", "new UrlConfigManager server resultUrl6=" + resultUrl);
			// Only null counts as missing in this mode, so an empty fetched value is returned as
			// is; the resource fallback stays in the map until run() overwrites it.
			if (resultUrl == null) {
				resultUrl = TaoUrlConfig.appContext.getResources().getString(resId);
				urlServerMap.put(String.valueOf(resId), resultUrl);
				TaoLog.Logv("UrlConfigManager", "new UrlConfigManager server resultUrl5=" + resultUrl);
			}
		}
		return resultUrl;
	}
	
	/**
	 * 根据资源id取出相应的过滤串地址
	 * 
	 * @param resId 资源id
	 * @return url过滤串地址。
	 */
	public synchronized String[] getFilterUrl(int resId) {
		TaoLog.Logv("UrlConfigManager", "new UrlConfigManager getFilterUrl[] getUrltype=" + getUrltype);
		String[] resultUrl = null;
		if (getUrltype == TYPE_FROM_LOCAL) {
			String temp = TaoUrlConfig.appContext.getResources().getString(resId);
			resultUrl = getFilterUrlStrs(temp);
			TaoLog.Logv("UrlConfigManager", "new UrlConfigManager temp=" + temp);
			urlFilterMap.put(String.valueOf(resId), resultUrl);
		}
		if (getUrltype == TYPE_FROM_SHAREPREFERENCES) {
			resultUrl = urlFilterMap.get(String.valueOf(resId));
			// The cached raw string is split on semicolons, e.g. "a;b" gives {"a", "b"}; a missing
			// entry splits to null and falls through to the resource string.
			if (resultUrl == null) {
				String temp = getUrlFromSharepreferences(resId);
				resultUrl = getFilterUrlStrs(temp);
				TaoLog.Logv("UrlConfigManager", "new UrlConfigManager server getUrltype=" + getUrltype + "resultUrl" + resultUrl);
				urlFilterMap.put(String.valueOf(resId), resultUrl);
			} 
			if (resultUrl == null) {
				resultUrl = getFilterUrlStrs(TaoUrlConfig.appContext.getResources().getString(resId));
				TaoLog.Logv("UrlConfigManager", "new UrlConfigManager server getUrltype=" + getUrltype + "resultUrl" + resultUrl);
				urlFilterMap.put(String.valueOf(resId), resultUrl);
			}
		}
		if (getUrltype == TYPE_FROM_NETSERVICE) {
			// 尚未请求且未成功时发起网络请求
			if(!isNetWorking&&!netWorkingSuccess){
				isNetWorking = true;
				threadpage.execute(this, 3);
			}
			resultUrl = urlFilterMap.get(String.valueOf(resId));
			TaoLog.Logv("UrlConfigManager", "new UrlConfigManager server getUrltype=" + getUrltype + "resultUrl" + resultUrl);
			if (resultUrl == null) {
				resultUrl = getFilterUrlStrs(TaoUrlConfig.appContext.getResources().getString(resId));
				TaoLog.Logv("UrlConfigManager", "new UrlConfigManager server getUrltype=" + getUrltype + "resultUrl" + resultUrl);
				urlFilterMap.put(String.valueOf(resId), resultUrl);
			}
		}
		return resultUrl;
	}

	@Override
	public void run() {
		Exist.b(Exist.a() ? 1 : 0);
		// Incremented before the check, so calls 1 to 19 fetch and later calls return at once;
		// isNetWorking then keeps the true value its caller set, and getters schedule nothing
		// more.
		retryNet += 1;
		if(retryNet < maxRetryNet){
		try {
			UrlConfigManagerConectHelper conectHelper = new UrlConfigManagerConectHelper();
			HashMap[] maps = (HashMap[])ApiRequestMgr.getInstance().syncConnect(conectHelper, null );
			// A usable response is exactly two maps, server URLs first and filter strings second;
			// anything else leaves netWorkingSuccess false.
			if(maps!=null&&maps.length==2){
				SharedPreferences.Editor editor = TaoUrlConfig.appContext.getSharedPreferences(URLCONFIGMANAGER_SHAREPREFERENCES, Context.MODE_PRIVATE).edit();
				// Replaces the whole cache with the day, ttid and package time stamps that the
				// constructor compares on the next start.
				editor.clear();
				
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				String current = sdf.format(new Date());
				String ttid = TaoUrlConfig.ttid;
				editor.putString("last_config_time", current);
				editor.putString("last_config_ttid", ttid);
				editor.putString("last_package_time", ConfigUtils.getStringByName(TaoUrlConfig.appContext, PACKAGETIME_KEY));
				
				editor.commit();
				HashMap<String, String> hashMap_server = (HashMap<String, String>)maps[0];
				HashMap<String, String> hashMap_filter = (HashMap<String, String>)maps[1];
				// 通过反射将返回的字段名映射为R.string中的资源id
				Class strCls = Class.forName("com.taobao.taobao.R$string");
				Iterator<String> it = hashMap_server.keySet().iterator();
				String key;
				SharedPreferences.Editor editor2 = TaoUrlConfig.appContext.getSharedPreferences(URLCONFIGMANAGER_SHAREPREFERENCES, Context.MODE_PRIVATE).edit();
				while(it.hasNext()){
					try {
						key = it.next();
						String resultUrl = hashMap_server.get(key);
						Field string = strCls.getField(key);
						int resID = (Integer)(string.get(strCls));
						// Holds the same monitor as the synchronized getters, so they cannot read
						// the map during this put.
						synchronized (this) {
							urlServerMap.put(String.valueOf(resID), resultUrl);
						}
						editor2.putString(String.valueOf(resID), resultUrl);
					} catch (Exception e) {
						TaoLog.Logd("Taobao", "UrlConfigManager exception:" + e.getStackTrace());
					}
				}
				Iterator<String> it2 = hashMap_filter.keySet().iterator();
				String key2;
				while(it2.hasNext()){
					try {
						key2 = it2.next();
						String resultUrl = hashMap_filter.get(key2);
						Field string = strCls.getField(key2);
						int resID = (Integer)(string.get(strCls));
						// The cache keeps the raw string while the map holds the split array,
						// matching how getFilterUrl splits cached values.
						String[] resultUrl2 = getFilterUrlStrs(resultUrl);
						synchronized (this) {
							urlFilterMap.put(String.valueOf(resID), resultUrl2);
						}
						editor2.putString(String.valueOf(resID), resultUrl);
					} catch (Exception e) {
						TaoLog.Logd("Taobao", "UrlConfigManager exception:" + e.getStackTrace());
					}
				}
				editor2.commit();
				// Set after both loops commit, so skipped keys still count as success.
				netWorkingSuccess = true;
			}
		} catch (Exception e) {
			
			e.printStackTrace();
		} finally{
			// Reset on success and failure alike, letting a getter schedule another attempt.
			isNetWorking = false;
		}
		}
	}

	private static boolean isLoadUrlFromTms() {
		Exist.b(Exist.a() ? 1 : 0);
		return TaoUrlConfig.builtConfig_LoadUrlFromTms;
	}

	private static String[] getFilterUrlStrs(String temp) {
		Exist.b(Exist.a() ? 1 : 0);
		if (temp != null) {
			// String.split drops trailing empty entries: "a;;b;" gives {"a", "", "b"}.
			return temp.split(";");
		}
		return null;
	}

	private static void clearHistory(){
		Exist.b(Exist.a() ? 1 : 0);
		SharedPreferences.Editor editor = TaoUrlConfig.appContext.getSharedPreferences(URLCONFIGMANAGER_SHAREPREFERENCES, Context.MODE_PRIVATE).edit();
		editor.clear();
		editor.commit();
	}
}
