package com.taobao.browser.utils;

import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.alibaba.fastjson.JSONObject;

/**
 * The browser plugins' names for the shared result helpers of
 * {@link com.taobao.cun.bundle.foundation.media.jsbridge.WvApiPluginUtil}: code 1 is success,
 * 10000 is failure, and every answer carries memo, code and result.
 */
public class WvApiPluginUtil extends com.taobao.cun.bundle.foundation.media.jsbridge.WvApiPluginUtil {

    public static void callbackSuccess(JSONObject resultArgs, WVCallBackContext context) {
        sendSuccess(resultArgs, context);
    }

    public static void callbackFail(WVCallBackContext context) {
        sendError(context);
    }

    public static void callbackError(WVCallBackContext context) {
        sendError(context);
    }

    public static void callbackError(int resultCode, String msg, JSONObject resultArgs, WVCallBackContext context) {
        sendResult(resultCode, msg, resultArgs, context);
    }

    public static String buildSuccessResult() {
        return buildSuccessJson();
    }

    public static String buildFailResult() {
        return buildErrorJson();
    }

    public static String errorResult() {
        return buildErrorJson();
    }
}
