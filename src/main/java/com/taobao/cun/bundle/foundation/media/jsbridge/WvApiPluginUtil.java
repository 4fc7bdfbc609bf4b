/*
 * Builds replies for WindVane bridge calls in a shared envelope with memo, code and result keys,
 * and parses request params leniently. sendResult and its two shortcuts deliver a WVResult
 * directly to the context. The build methods only return a JSON string, which the caller passes to
 * success or error. The helpers here use code 1 for success and 10000 for error.
 */
package com.taobao.cun.bundle.foundation.media.jsbridge;

import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.cun.util.Logger;

public class WvApiPluginUtil {
    /**
     * resultArgs is copied into an org.json object through a string round trip; a null value omits
     * the result key. Here code is stored as a string, whereas the build methods store a number.
     * Any exception falls back to context.error() with no payload.
     */
    public static void sendResult(int resultCode, String msg, JSONObject resultArgs, WVCallBackContext context) {
        WVResult result = new WVResult();
        try {
            if (resultArgs != null) {
                result.addData("result", new org.json.JSONObject(resultArgs.toJSONString()));
            }
            result.addData("code", String.valueOf(resultCode));
            result.addData("memo", msg);

            result.setSuccess();
            context.success(result);
        } catch (Exception e) {
            context.error();
        }
    }

    public static void sendError(WVCallBackContext context) {
        sendResult(10000, "", new JSONObject(), context);
    }

    public static void sendSuccess(JSONObject resultArgs, WVCallBackContext context) {
        sendResult(1, "", resultArgs, context);
    }

    public static String buildResult(int resultCode, String msg, JSONObject resultArgs) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("memo", msg);
        jsonObject.put("code", resultCode);
        jsonObject.put("result", resultArgs);
        return jsonObject.toJSONString();
    }

    public static String buildArrayResult(int resultCode, String msg, JSONArray resultArray) {
        // The true flag keeps insertion order, so the keys serialize as memo, code, result.
        JSONObject jsonObject = new JSONObject(true);
        jsonObject.put("memo", msg);
        jsonObject.put("code", resultCode);
        jsonObject.put("result", resultArray);
        return jsonObject.toString();
    }

    public static String buildSuccessJson() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("memo", "");
        jsonObject.put("code", 1);
        // result is an empty string, not an object.
        jsonObject.put("result", "");
        return jsonObject.toJSONString();
    }

    public static String buildErrorJson() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("memo", "");
        jsonObject.put("code", 10000);
        jsonObject.put("result", "");
        return jsonObject.toJSONString();
    }

    /**
     * Empty or unparsable input yields a new empty JSONObject, so callers can read keys directly.
     */
    public static JSONObject parseJsonOrEmpty(String params) {
        JSONObject paramsJson;
        if (TextUtils.isEmpty(params)) {
            paramsJson = new JSONObject();
        } else {
            try {
                paramsJson = JSON.parseObject(params);
            } catch (Exception e) {
                Logger.logException(e);
                paramsJson = new JSONObject();
            }
        }
        return paramsJson;
    }
}
