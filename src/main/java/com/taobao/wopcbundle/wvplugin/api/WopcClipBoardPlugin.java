/*
 * Reads or writes the device clipboard for a web page. handleRequest parses the JSON request,
 * picks "get" or "set" from its api field and replies on the bridge callback with a small JSON
 * map. A "get" returns the trimmed text of the first clip item, or "" when there is none. A "set"
 * stores the given text as a plain-text clip, and if the text is empty it reports "error:no text"
 * through the success callback.
 */
package com.taobao.wopcbundle.wvplugin.api;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pnf.dex2jar3;
import com.taobao.marketing.utils.StringUtil;
import com.taobao.wopc.core.WopcApiResult;
import com.taobao.wopc.core.WopcError;
import com.taobao.wopcbundle.WopcWVApiGatewayContext;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * 获取剪贴板信息
 */

public class WopcClipBoardPlugin {

    /**
     * Holder idiom: the single instance is created when getInstance is first called.
     */
    static class WopcClipBoardPluginHolder {
        public static WopcClipBoardPlugin instance = new WopcClipBoardPlugin();
    }

    public static WopcClipBoardPlugin getInstance() {
        return WopcClipBoardPluginHolder.instance;
    }

    public void handleRequest(Context context, String params, WVCallBackContext callBackContext) {
        dex2jar3.check(dex2jar3.isEnabled() ? 1 : 0);
        if (context == null || callBackContext == null) {
            return;
        }
        // Empty params are rejected before parsing with error 2001.
        if (TextUtils.isEmpty(params)) {
            callBackContext.error(WopcError.ERROR_2001.getMessage());
            return;
        }

        WopcClipBroadParam clipBroadParam = new WopcClipBroadParam(params);
        WopcWVApiGatewayContext apiContext = new WopcWVApiGatewayContext(context, callBackContext);
        // A missing api, including a request whose JSON parsed to null and left every field null,
        // is answered with error 2007 through the gateway context.
        if (TextUtils.isEmpty(clipBroadParam.api)) {
            WopcApiResult apiResult = new WopcApiResult();
            apiResult.setError(WopcError.ERROR_2007);
            apiContext.sendError(apiResult);
        }else if ("get".equals(clipBroadParam.api)) {
            CharSequence text = getClipText(context);
            HashMap<String, String> result = new HashMap<>();
            result.put("copyText", text == null ? "" : text.toString());
            result.put("result", "success");
            callBackContext.success(JSON.toJSONString(result));

        } else if ("set".equals(clipBroadParam.api)) {
            if (!TextUtils.isEmpty(clipBroadParam.text)) {
                setClipText(context, clipBroadParam.text);
                HashMap<String, String> result = new HashMap<>();
                result.put("setText", clipBroadParam.text);
                result.put("result", "success");
                callBackContext.success(JSON.toJSONString(result));
            } else {
                HashMap<String, String> result = new HashMap<>();
                result.put("result", "error:no text");
                callBackContext.success(JSON.toJSONString(result));
            }

        } else {
            // Any api other than "get" or "set" gets error 2004.
            callBackContext.error(WopcError.ERROR_2004.getMessage());
        }
    }

    public CharSequence getClipText(Context context) {
        dex2jar3.check(dex2jar3.isEnabled() ? 1 : 0);
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData data = cmb.getPrimaryClip();
        // Only the first item of the primary clip is read.
        ClipData.Item item = (data == null) ? null : data.getItemAt(0);
        // Clips without text (for example a URI) have no text to return
        return (item == null || item.getText() == null) ? null : item.getText().toString().trim();
    }

    public void setClipText(Context context, CharSequence text) {
        dex2jar3.check(dex2jar3.isEnabled() ? 1 : 0);
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is stored with a null label and replaces the whole primary clip.
        ClipData data = ClipData.newPlainText(null, text);
        cmb.setPrimaryClip(data);
    }

    class WopcClipBroadParam {
        public String apiName;
        public String methodName;
        public String appKey;

        public String api;
        public String text;

        public WopcClipBroadParam(String param) {
            parse(param);
        }

        public void parse(String param) {
            dex2jar3.check(dex2jar3.isEnabled() ? 1 : 0);
            JSONObject jsonObject = JSONObject.parseObject(param);
            if (jsonObject == null) {
                return;
            }

            Map<String, String> contextMap = StringUtil.toMap(jsonObject.get("WopcApiContext"));
            // Unlike the calendar request, apiName and methodName are read from the top level, not
            // from "WopcApiContext"; only appKey comes from that object, and it becomes "" when
            // the map is null.
            apiName = jsonObject.getString("apiName");
            methodName = jsonObject.getString("methodName");
            api = jsonObject.getString("api");
            text = jsonObject.getString("text");
            appKey = contextMap == null ? "" : contextMap.get("appKey");
        }

    }
}
