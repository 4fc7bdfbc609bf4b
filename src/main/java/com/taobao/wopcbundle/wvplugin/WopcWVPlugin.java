/*
 * Serves a WindVane JavaScript bridge API for web pages. execute maps each action name to a
 * handler, and each handler answers through the given WVCallBackContext with a JSON string. Device
 * facts such as the model and the network type are answered at once. Sensor, calendar, favorites,
 * social and clipboard actions are handed to helper objects, and the support check waits on a
 * network request before it replies. The gyroscope and acceleration actions share one lazily
 * created sensor helper owned by this plugin instance, and that helper keeps the two sensors'
 * registrations in separate fields.
 */
package com.taobao.wopcbundle.wvplugin;

import android.content.Intent;
import android.os.Build;
import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;
import android.taobao.windvane.util.NetWork;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.marketing.adapter.mtop.IMarketingMtop;
import com.taobao.marketing.adapter.mtop.MarketingResponse;
import com.taobao.tao.util.NetWorkUtils;
import com.taobao.wopcbundle.wvplugin.api.PhoneSupportBusiness;
import com.taobao.wopcbundle.wvplugin.api.WVTWopcSensor;
import com.taobao.wopcbundle.wvplugin.api.WopcCalendarPlugin;
import com.taobao.wopcbundle.wvplugin.api.WopcClipBoardPlugin;
import com.taobao.wopcbundle.wvplugin.api.favorite.WopcFavoritePlugin;
import com.taobao.wopcbundle.wvplugin.api.social.WopcSocialPlugin;

import java.util.HashMap;
import java.util.Map;

public class WopcWVPlugin extends WVApiPlugin {
    public static final String WV_API_NAME = "WopcApiPlugin";

    /**
     * Created on the first gyro or acceleration call and reused afterwards, so a sensor turned on
     * by one call can be turned off by a later one.
     */
    private WVTWopcSensor mWVTWopcSensor = null;

    /**
     * Cached calendar singleton, fetched on the first getCalendar call.
     */
    private WopcCalendarPlugin mWopcCalendarPlugin = null;

    /**
     * Returns true for every action. Unknown actions get an error reply rather than a false
     * return.
     */
    @Override
    public boolean execute(String action, String params, WVCallBackContext callbackContext) {
        boolean ret = false;
        if ("getNetworkStatus".equals(action)) {
            getNetworkStatus(callbackContext, params);
            ret = true;
        } else if ("getGyro".equals(action)) {
            getGyro(callbackContext, params);
            ret = true;
        } else if ("listenAcceleration".equals(action)) {
            // The page's acceleration action is served by the gravity toggle of the shared sensor
            // helper.
            getGravity(callbackContext, params);
            ret = true;
        } else if ("getEnvironment".equals(action)) {
            getEnvironment(callbackContext, params);
            ret = true;
        } else if ("isLowendPhone".equals(action)) {//判断是否老旧手机
            isLowendPhone(callbackContext, params);
            ret = true;
        } else if ("getCalendar".equals(action)) {//获取日历
            getCalendar(callbackContext, params);
            ret = true;
        } else if ("phoneType".equals(action)) { //获取手机型号
            getPhoneType(callbackContext, params);
            ret = true;
        } else if ("isSupport".equals(action)) {
            isSupport(callbackContext, params);
            ret = true;
        } else if ("getFavorites".equals(action)) {
            // Favorites, social and clipboard requests go straight to their singletons, along with
            // the plugin's context and the raw params.
            ret = true;
            WopcFavoritePlugin.getInstance().handleFavorite(mContext, params, callbackContext);
        } else if ("social".equals(action)) {
            ret = true;
            WopcSocialPlugin.getInstance().handleSocial(mContext, params, callbackContext);
        } else if("shareClipBroad".equals(action)){
            ret = true;
            WopcClipBoardPlugin.getInstance().handleRequest(mContext, params, callbackContext);
        }
        else {
            ret = true;
            callbackContext.error("找不到api");
        }
        return ret;
    }

    private void getPhoneType(WVCallBackContext mCallBackContext, String params) {
        // The reply is {"phonetype": model}, where the model is the device model string from
        // Build.MODEL.
        String phonetype = Build.MODEL;
        Map<String, String> map = new HashMap<String, String>();
        map.put("phonetype", phonetype);
        mCallBackContext.success(JSON.toJSONString(map));
    }

    public void getNetworkStatus(WVCallBackContext callbackContext, String params) {
        // The reply is {"network": type}, with the connection type taken from WindVane's NetWork
        // helper.
        String keyNetwork = NetWork.getNetConnType(mContext);
        Map<String, String> map = new HashMap<String, String>();
        map.put("network", keyNetwork);
        callbackContext.success(JSON.toJSONString(map));
    }

    public void getGyro(WVCallBackContext callbackContext, String params) {
        if (mWVTWopcSensor == null) {
            mWVTWopcSensor = new WVTWopcSensor(mContext);
        }
        mWVTWopcSensor.toggleGyro(callbackContext, params);
    }

    public void getGravity(WVCallBackContext callbackContext, String params) {
        if (mWVTWopcSensor == null) {
            mWVTWopcSensor = new WVTWopcSensor(mContext);
        }
        mWVTWopcSensor.toggleGravity(callbackContext, params);
    }

    public void getEnvironment(WVCallBackContext callbackContext, String params) {
        // Always answers with a bare success result, and params are ignored.
        WVResult monitorInfo = new WVResult();
        monitorInfo.setSuccess();
        callbackContext.success(monitorInfo.toJsonString());
    }

    public void isLowendPhone(WVCallBackContext callbackContext, String params) {
        // The answer lies in which callback fires, not in the body, which is an empty object
        // either way.
        if (NetWorkUtils.isLowendPhone()) {
            callbackContext.success("{}");
        } else {
            callbackContext.error("{}");
        }
    }

    public void getCalendar(WVCallBackContext callbackContext, String params) {
        if (mWopcCalendarPlugin == null) {
            mWopcCalendarPlugin = WopcCalendarPlugin.getInstance();
        }
        // The context is bound again on every call, not only when the singleton is first fetched.
        mWopcCalendarPlugin.bindContext(mContext);
        mWopcCalendarPlugin.handleRequest(mContext, params, callbackContext);
    }

    private void isSupport(final WVCallBackContext callback, String params) {
        PhoneSupportBusiness business = new PhoneSupportBusiness();
        // Both listener paths fill this one JSON object, whose only key is result, a boolean.
        final JSONObject json = new JSONObject();
        business.requestSupport(params, new IMarketingMtop.MarketingRequestListener() {
            @Override
            public void onSuccess(int i, MarketingResponse marketingResponse) {
                // A response code other than SUCCESS counts as unsupported and goes to the error
                // callback. A SUCCESS response still sends result from the response data, which
                // may be false.
                if (marketingResponse.retCode.equals("SUCCESS")) {
                    json.put("result", PhoneSupportBusiness.isSupported(marketingResponse));
                    callback.success(json.toJSONString());
                } else {
                    json.put("result", false);
                    callback.error(json.toJSONString());
                }
            }

            @Override
            public void onError(int i, MarketingResponse marketingResponse) {
                json.put("result", false);
                callback.error(json.toJSONString());
            }
        });
    }

    /**
     * Does the same delegation as the getFavorites branch of execute.
     */
    public void getFavorites(WVCallBackContext callbackContext, String params) {
        WopcFavoritePlugin.getInstance().handleFavorite(mContext, params, callbackContext);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }
}
