/*
 * Adapts a WindVane callback to WopcApiGatewayContext. Results go back as a WVResult success or
 * error, events are fired by name, and the page URL serves as the api name. TBWopcJsBridge builds
 * one instance per bridge call, and that instance holds the call's callback.
 */
package com.taobao.wopcbundle;

import android.content.Context;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;

import com.taobao.wopc.core.WopcApiGatewayContext;
import com.taobao.wopc.core.WopcApiResult;

import org.json.JSONException;
import org.json.JSONObject;

public class WopcWVApiGatewayContext implements WopcApiGatewayContext{

    private WVCallBackContext callBackContext;

    private Context context;

    public WopcWVApiGatewayContext(Context context, WVCallBackContext callbackContext){

        this.callBackContext = callbackContext;
        this.context = context;
    }

    @Override
    public void sendSuccess(WopcApiResult result) {

        WVResult wvResult = new WVResult();
        wvResult.setSuccess();
        // If toJson is not a valid JSON object, the data is left unset but success is still
        // reported.
        try {
            wvResult.setData(new JSONObject(result.toJson()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callBackContext.success(wvResult);
    }

    @Override
    public void sendError(WopcApiResult result) {
        WVResult wvResult = new WVResult();
        // Result code HY_FAILED is set instead of success; the payload is filled the same way as
        // in sendSuccess.
        wvResult.setResult("HY_FAILED");

        try {
            wvResult.setData(new JSONObject(result.toJson()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callBackContext.error(wvResult);
    }
    
    @Override
    public void sendWithCallback(String eventName, WopcApiResult result){
        
        callBackContext.fireEvent(eventName, result.toJson());
    }

    @Override
    public String getApiName() {
        // WopcApiParamUtil parses this URL for host, sellerNick and activityId.
        return callBackContext.getWebview().getUrl();
    }

    @Override
    public Context getContext() {
        return context;
    }

    public WVCallBackContext getCallBackContext() {
        return callBackContext;
    }

}
