/*
 * Exposes one action, getEncryptedDevAndEnvInfo, to web pages through WindVane. execute routes
 * that action name and returns false for any other, so the container treats it as unhandled. The
 * handler reads a key from the JSON params, asks SecurityGuardManager for encrypted device and
 * environment info with that key, and replies on the callback context with an encryptedInfo field
 * or an error.
 */
package com.taobao.cun.foundation.security.jsbridge;

import android.content.ContextWrapper;
import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;
import android.taobao.windvane.util.TaoLog;
import android.text.TextUtils;

import com.taobao.wireless.security.sdk.SecurityGuardManager;

import org.json.JSONException;
import org.json.JSONObject;

public class SecurityGuardBridge extends WVApiPlugin {

	private static final String TAG = SecurityGuardBridge.class.getName();

	@Override
	public boolean execute(String action, String params, WVCallBackContext callbackContext) {
		boolean result = false;
		if ("getEncryptedDevAndEnvInfo".equals(action)) {
			getEncryptedDevAndEnvInfo(callbackContext, params);
			result = true;
		}
		return result;
	}

	/**
	 * 获取加密后的密文
	 *
	 * @param waCallbackContext
	 * @param params
	 */
	private void getEncryptedDevAndEnvInfo(WVCallBackContext waCallbackContext, String params) {
		// Starts empty so that params which fail to parse fall through to the parameter-error
		// reply instead of stopping the call.
		String key = "";
		try {
			JSONObject jsonObject = new JSONObject(params);
			// optString returns an empty string when the key is absent, and the next check treats
			// that like a parse failure.
			key = jsonObject.optString("key");
		} catch (JSONException e) {
			TaoLog.e(TAG, "json phrase error: " + e.getMessage());
		}

		// Example: params of {} or malformed text leave key empty, so the caller gets
		// RET_PARAM_ERR and the SDK is never called.
		if (TextUtils.isEmpty(key)) {
			waCallbackContext.error(WVResult.RET_PARAM_ERR);
		} else {
			try {
				// mContext, the plugin's context from WVApiPlugin, is wrapped in a ContextWrapper
				// for getInstance. Any exception from this call chain is logged and answered with
				// a plain error.
				String encryptedDevAndEnvInfo = SecurityGuardManager
						.getInstance(new ContextWrapper(mContext)).getDataCollectionComp()
						.getEncryptedDevAndEnvInfo(16, key);
				WVResult result = new WVResult();
				result.addData("encryptedInfo", encryptedDevAndEnvInfo);
				waCallbackContext.success(result);
			} catch (Exception e) {
				TaoLog.e(TAG, "exec fail: " + e.getMessage());
				waCallbackContext.error();
			}
		}
	}
}
