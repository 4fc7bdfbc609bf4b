/*
 * Static helpers that report home-page clicks, loads and SPM values through the platform
 * TraceService. init must run before any other method, since each one calls traceService directly.
 * release sets it back to null until init runs again. Click events go through traceCtrl under one
 * page name, while load events use the service's full-event and page-event calls.
 */
package com.taobao.cun.bundle.home;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.trace.TraceService;
import com.taobao.cun.util.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeTraceUtil {

    private static TraceService traceService;
    public static void traceScanClick(){
        traceCtrl("NavScan", null);
    }
    public static void traceCartClick(){
        traceCtrl("NavCart", null);
    }
    public static void traceSearchClick(){
        traceCtrl("NavSearch", null);
    }
    public static void trackComponent(String type, int tabIndex){
        // A blank type is reported as "unknown", and the control name carries the tab: tabIndex 2
        // gives "Component2".
        Map pair = new HashMap();
        pair.put("type", StringUtil.defaultIfBlank(type, "unknown"));
        traceCtrl("Component"+tabIndex, pair);
    }
    public static void trackProduct(int tabIndex, String productId){
        Map<String,String> pair = new HashMap<String, String>();
        pair.put("index", String.valueOf(tabIndex));
        pair.put("itemId", StringUtil.defaultIfBlank(productId, "unknown"));
        traceCtrl("Product", pair);
    }

    public static String buildSpm(String id, String defaultValue) {
        return traceService.buildSpmParam("7853450", id, defaultValue);
    }

    public static String getTraceValue(String id, String value) {
        return buildSpm(id, value);
    }

    public static void trackFloatWidget(){
        traceCtrl("FloatWidget", null);
    }
    private static void traceCtrl(String ctrl, Map<String, String> pairs){
        traceService.sendEventWithParams("Page_CunHome", ctrl, pairs);
    }

    public static void init(){
        traceService = BundlePlatform.getService(TraceService.class);
    }
    public static void release(){
        traceService = null;
    }

    public static void trackLoadProduct(int size){
        // A positive count is sent with the full event next to the "102" argument; a count of 0 or
        // less falls back to a page event that carries no count.
        if(size > 0){
            traceService.sendFullEvent("CUN_BUNDLE_HOME", "LoadProduct", null, "102", String.valueOf(size));
        }else {
            traceService.sendPageEventWithSpm("CUN_BUNDLE_HOME", "LoadProduct", null);
        }
    }
    public static void trackLoad(List<String> catIds){
        // A null or empty list is sent as a plain page event; otherwise only the first category id
        // is reported.
        if(catIds == null || catIds.size() <= 0){
            traceService.sendPageEventWithSpm("CUN_BUNDLE_HOME", "Load", null);
        }else{
            traceService.sendFullEvent("CUN_BUNDLE_HOME", "Load", null, "102", catIds.get(0));
        }
    }


}
