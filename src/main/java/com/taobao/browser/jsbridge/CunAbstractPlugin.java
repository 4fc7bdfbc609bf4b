/*
 * Base for bridge plugins that dispatches an action by reflection to a public method of the same
 * name. That method must take a fastjson JSONObject and a WVCallBackContext and carry
 * @JavascriptInterface.
 */
package com.taobao.browser.jsbridge;

import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.alibaba.fastjson.JSONObject;
import com.taobao.browser.utils.WvApiPluginUtil;
import com.taobao.cun.bundle.publics.windvane.JavascriptInterface;
import com.taobao.cun.util.Logger;
import com.taobao.cun.util.StringUtil;

import java.lang.reflect.Method;

public abstract class CunAbstractPlugin extends WVApiPlugin {

    @Override
    public boolean execute(String action, String params, WVCallBackContext callbackContext) {

        boolean result = true;
        if (StringUtil.isEmptyOrWhitespace(action)) {
            return false;
        }
        
        try {
            Class<?> clz = this.getClass();
            // getMethod finds only public methods, inherited ones included; no match throws
            // NoSuchMethodException, which is handled below as an error.
            Method method = clz.getMethod(action, JSONObject.class, WVCallBackContext.class);
            JavascriptInterface annotation = method.getAnnotation(JavascriptInterface.class);
            if (annotation != null) {
                
                JSONObject data = null;
                try {
                    data = JSONObject.parseObject(params);
                } catch (Exception e) {
                    Logger.logException(e);
                }
                
                // Params that are absent or fail to parse give an empty JSONObject, so the method
                // never receives null.
                method.invoke(this, data != null ? data : new JSONObject(), callbackContext);
            } else {
                WvApiPluginUtil.callbackError(callbackContext);
                result = false;
            }
        } catch (Exception e) {
            Logger.logException(e);
            WvApiPluginUtil.callbackError(callbackContext);
            result = false;
        }
        return result;
    }

}
