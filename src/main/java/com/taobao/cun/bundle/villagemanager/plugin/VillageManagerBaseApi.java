/*
 * Shared reply helpers for the bridge plugins. packJsResult builds the JSON reply with code, memo
 * and an optional result and hands it to the callback; the pack helpers call it with the two
 * standard codes. The static to* methods build the same keys as a bare string, for callers that
 * reply on their own.
 */
package com.taobao.cun.bundle.villagemanager.plugin;

import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class VillageManagerBaseApi extends WVApiPlugin {

	public static final int COMMON_SUCCESS = 1;
	public static final int COMMON_ERROR = 10000;

	private static final String RESULT_RESULT = "result";
	private static final String RESULT_MEMO = "memo";
	private static final String RESULT_CODE = "code";

	public void packJsResult(int returnCode, String message, JSONObject data, WVCallBackContext callBackContext) {
		WVResult result = new WVResult();
		try {
			JSONObject jsonResult = new JSONObject();
			// Any code other than 10000 counts as success and is sent as 1. For example,
			// packJsResult(5, ...) replies with code 1 and the given data.
			if(returnCode!=COMMON_ERROR) {
				result.setSuccess();
				// 核心标识
				if (data != null) {
					jsonResult.putOpt(RESULT_RESULT, data);
				}
				// 执行成功
				jsonResult.putOpt(RESULT_CODE, COMMON_SUCCESS);
				// 提示语
				jsonResult.putOpt(RESULT_MEMO, message);
			} else {
				// This branch also marks the bridge result a success. Failure reaches the page
				// only through code 10000, and no result is sent.
				result.setSuccess();
				// 返回码
				jsonResult.putOpt(RESULT_CODE, returnCode);
				// 提示语
				jsonResult.putOpt(RESULT_MEMO, message);
			}

			result.setData(jsonResult);
			callBackContext.success(result.toJsonString());

		} catch (Exception e) {
			// If building or sending the reply fails, the page gets a bare error with no JSON
			// body.
			Log.e("API", "packet result error, e=", e);
			callBackContext.error();
		}
	}

	/**
	 * javascript请求标准失败返回值
	 * 
	 * @param callBackContext
	 */
	public void packFailResult(WVCallBackContext callBackContext) {
		packJsResult(COMMON_ERROR, "", new JSONObject(), callBackContext);
	}

	/**
	 * javascript请求标准成功返回值
	 * 
	 * @param callBackContext
	 */
	public void packSuccessResult(JSONObject data, WVCallBackContext callBackContext) {
		packJsResult(COMMON_SUCCESS, "", data, callBackContext);
	}

	public static String toResult(int resultCode, String msg, JSONObject data) {
		JSONObject object = new JSONObject();
		try {
			object.put("memo", msg);
			object.put("code", resultCode);
			// In org.json, putting a null value removes the key, so a null data gives a string
			// with no result key.
			object.put("result", data);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return object.toString();
	}

	public static String toResultSimpleSuccess() {
		JSONObject object = new JSONObject();
		try {
			object.put("memo", "");
			object.put("code", COMMON_SUCCESS);
			object.put("result", "");

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return object.toString();
	}
	public static String toResultSimpleError() {
		JSONObject object = new JSONObject();
		try {
			object.put("memo", "");
			object.put("code", COMMON_ERROR);
			object.put("result", "");

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return object.toString();
	}
}
