/*
 * Builds tracking parameter maps for the search input and result pages and sends them through
 * TraceService. Every event goes through trackPageEvent, which first adds an "rn" entry hashed
 * from the current user id. Composite "area" and "value" fields are built as semicolon-separated
 * lists, and trimTrailingSemicolon then drops the final separator.
 */
package com.taobao.cun.business.search;

import com.taobao.cun.bundle.account.cunmin.AccountProfile;
import com.taobao.cun.bundle.account.cunmin.AccountService;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.trace.TraceService;
import com.taobao.cun.business.search.controller.ResultFilterController;
import com.taobao.cun.util.MD5Helper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public class SearchUtUtil {

	/**
	 * Changes the caller's map: an "rn" entry is added and replaces any existing one. The map must
	 * therefore be non-null and writable.
	 */
	public static void trackPageEvent(String eventName,String rn,Map<String, String> otherParams){
		addUserHash(otherParams);
		
		BundlePlatform.getService(TraceService.class).sendEventWithParams(eventName,rn , otherParams);
	}
	
	public static void trackPropertyWithValues(String eventName,String rn,Map<String, String> values){  
		Map<String, String> params = new HashMap<String, String>();
		params.put("rsorttag", rn);
		params.put("pvrn", eventName);
		params.put("area", "27");
		StringBuilder s = new StringBuilder();
		// Each entry is written as key:value; in the map's iteration order; for example {a=1, b=2}
		// gives "a:1;b:2;", which trims to "a:1;b:2".
		Iterator<Entry<String, String>> iterator =  values.entrySet().iterator();
		while (iterator.hasNext()) {
			Entry<String, String> next = iterator.next();  
			s.append(next.getKey()).append(":").append(next.getValue()).append(";");
		}
		params.put("value", trimTrailingSemicolon(s.toString()));
		SearchUtUtil.trackPageEvent("Page_CunSearchResult", "Property", params);
	}
	
	public static void trackProperty(String eventName,String rn,String value){
		Map<String, String> params = new HashMap<String, String>();
		params.put("rsorttag", rn);
		params.put("pvrn", eventName);
		params.put("area", "3");
		params.put("value", value);
		SearchUtUtil.trackPageEvent("Page_CunSearchResult", "Property", params);
	}
	
	private static void addUserHash(Map<String, String> otherParams) {
		AccountProfile profile = BundlePlatform.getService(AccountService.class).getUserProfile();
		// Without a logged-in profile, the hash is computed without a user id.
		if(profile == null)
			otherParams.put("rn", MD5Helper.randomMd5(""));
		else
			otherParams.put("rn", MD5Helper.randomMd5(profile.userId));
	}

	/**
	 * 搜索结果页筛选条件埋点
	 */
	public static void trackSearchResult(boolean cunSearch,String rn,ResultFilterController cfc,String pvrn, String rsorttag) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("pvrn", pvrn);
		params.put("rsorttag", rsorttag);
		// A cun search sends fixed area and value codes. With no cun search and a null controller,
		// only pvrn and rsorttag are sent.
		if (cunSearch) {
			params.put("area", "5");
			params.put("value", "3");
		} else if (cfc != null) {
			ResultFilterController.FilterItem fi = cfc.getFilterItem();
			long categoryId = fi.categoryId;
			String minPrice = fi.minPrice;
			String maxPrice = fi.maxPrice;
			String areaExpression = "";
			String value = "";
			boolean priceNeedTrack = false;
			// A missing price bound defaults to "0" for the minimum and "1000000" for the maximum.
			// For example minPrice "10" with no maxPrice gives "2:10,1000000;".
			if ((minPrice != null) || (maxPrice != null)) {
				priceNeedTrack = true;
				value = "2:" + (minPrice == null ? "0" : minPrice) + "," + (maxPrice == null ? "1000000" : maxPrice) + ";";
			}
			String sparam = cfc.getSubFilterParam();
			value += sparam;
			// The sub-filter is treated as set only when its parameter is longer than one
			// character, unless a price is already being tracked.
			boolean otherNeedTrack = priceNeedTrack ? priceNeedTrack : sparam.length() > 1 ? true : false;
			areaExpression += otherNeedTrack ? "5;" : "";

			// Trace for minPrice "10", no maxPrice, an empty sub-filter and categoryId 50: value
			// "2:10,1000000;50;" trims to "2:10,1000000;50", and area "5;2;" trims to "5;2".
			if (categoryId != 0) {
				areaExpression += "2;";
				value += categoryId + ";";
			}

			areaExpression = trimTrailingSemicolon(areaExpression);
			value = trimTrailingSemicolon(value);
			params.put("area", areaExpression);
			params.put("value", value);
		}
		SearchUtUtil.trackPageEvent("Page_CunSearchResult", rn, params);
	}

	 /**
	  * Removes one trailing semicolon only, so "a;;" becomes "a;". A null text throws
	  * NullPointerException.
	  */
	 public static String trimTrailingSemicolon(String text) {
        if (text.endsWith(";"))
            return text.substring(0, text.length() - 1);
        return text;
    }

	public static void traceHistoryItemClick(String rn) {
		trackNavigate("18", rn);
	}

	public static void traceHotCategoryClick(String value) {
		trackNavigate("20", value);
	}
	
	public static void traceParentHotCategoryClick(String value) {
		trackNavigate("21", value);
	}
	
	public static void traceSubCategoryClick(String value){
	    trackNavigate("22", value);
	}
	
	public static void traceHotKeywordClick(String value){
	    trackNavigate("19", value);
	}
	
	public static void trackEvent11(String value){
	    trackNavigate("11", value);
	}

	/**
	 * Each navigate event sends the area code and the given string as "value" on the search input
	 * page.
	 */
	public static void trackNavigate(String area,String rn) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("area", area);
		params.put("value", rn);
		SearchUtUtil.trackPageEvent("Page_CunSearchInput", "Navigate", params);
	}
	
	

}
