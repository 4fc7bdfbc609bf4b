/*
 * Answers WindVane JS bridge calls for the checkPackageType action only, reporting
 * Globals.isMiniPackage() as the string "true" or "false" under isMiniPackage.
 */
package com.taobao.tao;

import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;

/**
 * 
 * 为手淘提供的js插件，目前包含: checkPackageType
 * 
 */
public class MiniTaoJsPlugin extends WVApiPlugin{
	@Override
    public boolean execute(String action, String params, WVCallBackContext callback) {
		boolean success = false;
		//判断应用包类型
        if(action != null && action.equals("checkPackageType")){
        	success = true;
        	boolean isMiniApp = Globals.isMiniPackage();
        	WVResult result = new WVResult();
        	result.setSuccess();
        	result.addData("isMiniPackage", String.valueOf(isMiniApp));
        	callback.success(result);
        }
        // False for a null or other action, and then the callback is never called.
        return success;
	}
}
