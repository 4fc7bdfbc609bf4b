package com.taobao.cun.bundle.home;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.trace.TraceService;
import com.taobao.cun.util.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeTraceUtil {

    private static TraceService traceService;
    public static void traceNavScan(){
        traceCtrl("NavScan", null);
    }
    public static void traceNavCart(){
        traceCtrl("NavCart", null);
    }
    public static void traceNavSearch(){
        traceCtrl("NavSearch", null);
    }
    public static void traceComponent(int tabIndex, String type){
        Map pair = new HashMap();
        pair.put("type", StringUtil.defaultIfBlank(type, "unknown"));
        traceCtrl("Component"+tabIndex, pair);
    }
    public static void traceProduct(int tabIndex, String productId){
        Map<String,String> pair = new HashMap<String, String>();
        pair.put("index", String.valueOf(tabIndex));
        pair.put("itemId", StringUtil.defaultIfBlank(productId, "unknown"));
        traceCtrl("Product", pair);
    }

    public static String buildSpm(String id, String defaultValue) {
        return traceService.buildSpm("7853450", id, defaultValue);
    }

    public static void traceFloatWidget(){
        traceCtrl("FloatWidget", null);
    }
    private static void traceCtrl(String ctrl, Map<String, String> pairs){
        traceService.ctrlClicked("Page_CunHome", ctrl, pairs);
    }

    public static void init(){
        traceService = BundlePlatform.getService(TraceService.class);
    }
    public static void destroy(){
        traceService = null;
    }

    public static void monitorLoadProduct(int size){
        if(size > 0){
            traceService.commitFail("CUN_BUNDLE_HOME", "LoadProduct", null, "102", String.valueOf(size));
        }else {
            traceService.commitSuccess("CUN_BUNDLE_HOME", "LoadProduct");
        }
    }
    public static void monitorLoad(List<String> catIds){
        if(catIds == null || catIds.size() <= 0){
            traceService.commitSuccess("CUN_BUNDLE_HOME", "Load");
        }else{
            traceService.commitFail("CUN_BUNDLE_HOME", "Load", null, "102", catIds.get(0));
        }
    }


}
