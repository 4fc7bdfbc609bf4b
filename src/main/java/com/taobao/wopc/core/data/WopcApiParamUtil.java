/*
 * Turns the JSON string sent from a web page into one of four parameter objects, one parser per
 * bridge action: invoke, auth, init config and getAuthList. Each parser needs a non-empty appKey
 * and returns null if it is missing, if the string is empty, or if anything inside its try throws,
 * so callers only need a null check. Keys missing from the JSON get defaults: eventName "" and
 * isAsync false. url comes from the gateway context's getApiName, and host, sellerNick and
 * activityId are then cut out of that url by UrlUtil.
 */
package com.taobao.wopc.core.data;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.marketing.utils.StringUtil;
import com.taobao.wopc.core.WopcApiGatewayContext;
import com.taobao.wopc.core.util.UrlUtil;

/**
 * 解析和获取
 * 
 */
public class WopcApiParamUtil {

    /**
     * Needs apiName, methodName and appKey. For example,
     * {"apiName":"a","methodName":"m","appKey":"k"} gives methodParam "{}", eventName "" and
     * isAsync false.
     */
    public static WopcBaseApiParam parseBaseApiParam(
            WopcApiGatewayContext gatewayContext, String paramJson) {
        if (TextUtils.isEmpty(paramJson)) {
            return null;
        }
        WopcBaseApiParam apiParam = new WopcBaseApiParam();
        try {
            // Malformed JSON throws here and reaches the catch, so the result is null.
            JSONObject param = JSONObject.parseObject(paramJson);
            String apiName = param.getString("apiName");
            String methodName = param.getString("methodName");
            String appKey = param.getString("appKey");
            if (TextUtils.isEmpty(apiName)
                    || TextUtils.isEmpty(methodName)
                    || TextUtils.isEmpty(appKey)) {
                return null;
            }
            apiParam.apiName = apiName;
            apiParam.methodName = methodName;
            apiParam.appKey = appKey;
            // methodParam is kept as a raw JSON string and is not parsed. "{}" is used when the
            // key is absent, and isAsync is only passed to StringUtil.c when its key exists.
            apiParam.methodParam = (param.containsKey("methodParam")) ? param.getString("methodParam") : "{}";
            apiParam.eventName = (param.containsKey("eventName")) ? param.getString("eventName") : "";
            apiParam.isAsync = (param.containsKey("isAsync")) ? StringUtil.c(param.getString("isAsync")) : false;
            // With no context the URL-derived fields stay null, yet the result is still returned.
            // The other three parsers have no such early return.
            if (gatewayContext == null) {
                return apiParam;
            }
            // In WopcWVApiGatewayContext this is the WebView's current URL, so host and sellerNick
            // describe the calling page.
            apiParam.url = gatewayContext.getApiName();
            apiParam.host = UrlUtil.getHost(apiParam.url);
            apiParam.sellerNick = UrlUtil.getSellerNick(apiParam.url);
        } catch (Exception e) {
            return null;
        }
        return apiParam;
    }

    /**
     * appKey|host
     */
    public static WopcAuthApiParam parseAuthApiParam(
            WopcApiGatewayContext gatewayContext, String paramJson) {
        // A null context is rejected at once here, because url, host and sellerNick are always
        // filled from it.
        if (TextUtils.isEmpty(paramJson) || gatewayContext == null) {
            return null;
        }
        WopcAuthApiParam authApiParam = new WopcAuthApiParam();
        try {
            JSONObject param = JSONObject.parseObject(paramJson);
            String appKey = param.getString("appKey");
            if (TextUtils.isEmpty(appKey)) {
                return null;
            }
            authApiParam.appKey = appKey;
            authApiParam.refresh = StringUtil.c(param.get("refresh"));
            authApiParam.eventName = (param.containsKey("eventName")) ? param.getString("eventName") : "";
            authApiParam.isAsync = (param.containsKey("isAsync")) ? StringUtil.c(param.getString("isAsync")) : false;
            authApiParam.url = gatewayContext.getApiName();
            authApiParam.host = UrlUtil.getHost(authApiParam.url);
            authApiParam.sellerNick = UrlUtil.getSellerNick(authApiParam.url);
        } catch (Exception e) {
            return null;
        }
        return authApiParam;
    }

    /**
     * gatewayContext is not checked for null. A null context makes the getApiName call throw
     * inside the try, so the method returns null.
     */
    public static WopcConfigApiParam parseConfigApiParam(
            WopcApiGatewayContext gatewayContext, String paramJson) {
        if (TextUtils.isEmpty(paramJson)) {
            return null;
        }
        WopcConfigApiParam apiParam = new WopcConfigApiParam();
        try {
            JSONObject param = JSONObject.parseObject(paramJson);
            String appkey = param.getString("appKey");
            if (TextUtils.isEmpty(appkey)) {
                return null;
            }
            apiParam.appKey = appkey;
            apiParam.eventName = (param.containsKey("eventName")) ? param.getString("eventName") : "";
            apiParam.isAsync = (param.containsKey("isAsync")) ? StringUtil.c(param.getString("isAsync")) : false;
            apiParam.url = gatewayContext.getApiName();
            apiParam.host = UrlUtil.getHost(apiParam.url);
            apiParam.sellerNick = UrlUtil.getSellerNick(apiParam.url);
            // Only this parser fills activityId. When the URL has no activityId query it comes
            // back null, not "".
            apiParam.activityId = UrlUtil.getActivityId(apiParam.url);
        } catch (Exception e) {
            return null;
        }
        return apiParam;
    }

    /**
     * 通过adapter.invoke('getAuthList'...)的方式直接获取
     */
    public static WopcGetAuthListApiParam parseGetAuthListApiParam(
            WopcApiGatewayContext gatewayContext, String paramJson) {
        // Same steps as the config parser, except that sellerNick and activityId are not set.
        if (TextUtils.isEmpty(paramJson)) {
            return null;
        }
        WopcGetAuthListApiParam apiParam = new WopcGetAuthListApiParam();
        try {
            JSONObject param = JSONObject.parseObject(paramJson);
            String appkey = param.getString("appKey");
            if (TextUtils.isEmpty(appkey)) {
                return null;
            }
            apiParam.appKey = appkey;
            apiParam.eventName = (param.containsKey("eventName")) ? param.getString("eventName") : "";
            apiParam.isAsync = (param.containsKey("isAsync")) ? StringUtil.c(param.getString("isAsync")) : false;
            apiParam.url = gatewayContext.getApiName();
            apiParam.host = UrlUtil.getHost(apiParam.url);
        } catch (Exception e) {
            return null;
        }
        return apiParam;
    }
}
