/*
 * Receives wopc calls from the WindVane JS bridge and passes each one to the WopcApiGateway
 * singleton. execute first records the action and params as a native event, then picks a handler
 * by action name. Every handler wraps the plugin's context and the callback in a new
 * WopcWVApiGatewayContext, and the gateway replies to the page through that object.
 */
package com.taobao.wopcbundle;

import android.content.Intent;
import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wopc.core.WopcApiGateway;

/**
 * web端调用入口
 */
public class TBWopcJsBridge extends WVApiPlugin{

    public static final String WV_API_NAME = "wopc";

    @Override
    public boolean execute(String action, String params, WVCallBackContext callbackContext) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("action", action);
        jsonObject.put("params", params);
        // This runs before the action is checked, so unknown actions are recorded too.
        callbackContext.setNeedfireNativeEvent(jsonObject.toJSONString(), true);
        if("invoke".equals(action)){
            invoke(callbackContext, params);
        }else if("doAuth".equals(action)){
            doAuth(callbackContext, params);
        }else if("init".equals(action)){
            initConfig(callbackContext, params);
        }else if("getAuthList".equals(action)){
            getAuthList(callbackContext, params);
        }else{
            // Only the four named actions return true; any other action name returns false.
            return false;
        }
        return true;
    }

    public final void invoke(WVCallBackContext  callbackContext, String params){

        // A fresh gateway context for each call binds the reply to this call's callbackContext,
        // not to an earlier one.
        WopcApiGateway.getInstance().dispatchApi(new WopcWVApiGatewayContext(mContext, callbackContext), params);
    }

    public final void doAuth(WVCallBackContext  callbackContext, String params){

        WopcApiGateway.getInstance().dispatchAuthApi(new WopcWVApiGatewayContext(mContext, callbackContext), params);
    }
    public final void initConfig(WVCallBackContext  callbackContext, String params) {
        WopcApiGateway.getInstance().dispatchConfigApi(new WopcWVApiGatewayContext(mContext, callbackContext), params);
    }

    /**
     * 通过adapter.invoke('getAuthList'...)的方式直接获取授权列表
     */
    public final void getAuthList(WVCallBackContext  callbackContext, String params) {
        WopcApiGateway.getInstance().dispatchAuthList(new WopcWVApiGatewayContext(mContext, callbackContext), params);

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }
}
