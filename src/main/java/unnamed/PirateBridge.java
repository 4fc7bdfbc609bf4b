/*
 * Bridges WindVane JS calls to the PirateEngine. handlePirateCall parses the method parameters
 * into a KeyValueRecord, then dispatches on the method name to execute, stopAnimation or
 * startAnimation, and reports success to the JS callback. Parameter errors and unknown method
 * names answer HY_PARAM_ERR. Exceptions thrown during dispatch answer HY_FAILED.
 */
package unnamed;

import android.content.Context;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;
import android.taobao.windvane.util.TaoLog;
import android.text.TextUtils;

import com.taobao.pirateenginebundle.common.PirateCallBack;
import com.taobao.pirateenginebundle.common.PirateEngine;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PirateBridge {
	
	private static final String TAG = "PromotionBridge";
	
	public static void handlePirateCall(final WVCallBackContext callback, Context context, JSONObject methodParams, String tag, String methodName, boolean isMsg) {
		try {
			KeyValueRecord methodParams2 = new KeyValueRecord();
			// parseParams has already sent the error to the callback when it returns false, so
			// this only stops.
			if (!parseParams(callback, methodParams, methodParams2))
				return;
			
			PirateCallBack callBack = createCallBack(callback);
			// name holds the JS methodName key and value holds the name key, so
			// {"methodName":"execute","name":"x"} runs the eggs for "x".
			if (methodParams2.name.equals("execute")) {
				Map<String, String> params = new HashMap<String, String>();
				// The sellerId from businessParams is kept in the timestamp field. A value of 0,
				// meaning absent or unparsable, leaves it out of the params map.
				if (methodParams2.timestamp != 0)
					params.put("sellerId", "" + methodParams2.timestamp);
				PirateEngine.exectueEggs(methodParams2.value, methodParams2.enabled, params, callBack, context);
				WVResult wvReslt = new WVResult();
				 wvReslt.setSuccess();
				 callback.success(wvReslt);
			}
			else if (methodParams2.name.equals("stopAnimation")) {
				PirateEngine.stopAnimation();
				WVResult wvReslt = new WVResult();
				wvReslt.setSuccess();
				callback.success(wvReslt);
			}
			else if (methodParams2.name.equals("startAnimation")) {
				Map<String, String> params = new HashMap<String, String>();
				if (methodParams2.timestamp != 0)
					params.put("sellerId", "" + methodParams2.timestamp);
				// The same value that names the animation is also passed as areaName whenever it
				// is not empty.
				if (!TextUtils.isEmpty(methodParams2.value))
					params.put("areaName", methodParams2.value);
				PirateEngine.startAnimation(methodParams2.value, methodParams2.tag, params, context);
				WVResult wvReslt = new WVResult();
				wvReslt.setSuccess();
				callback.success(wvReslt);
			}
			else {
				TaoLog.e(TAG, "pirate: error, methodName err");
				WVResult wvReslt = new WVResult();
				wvReslt.setResult("HY_PARAM_ERR");
				callback.error(wvReslt);
			}
			
		}
		catch (Exception e) {
			// Exceptions from the engine or from building results end up here and answer
			// HY_FAILED.
			TaoLog.e(TAG, "pirate: error, msg=" + e.getMessage());
			WVResult wvReslt = new WVResult();
			wvReslt.setResult("HY_FAILED");
			callback.error(wvReslt);
		}
	}
	
	private static PirateCallBack createCallBack(final WVCallBackContext callback) {
		return new WebCallbackHolder(callback); 
	}
	
	private static boolean parseParams(final WVCallBackContext callback, JSONObject methodParams, KeyValueRecord methodParams2) {
		try {
			// get throws a JSONException when the name or methodName key is missing, which reaches
			// the outer catch and answers HY_PARAM_ERR. The optional keys are checked with has
			// first.
			methodParams2.value = toText(methodParams.get("name"));
			methodParams2.name = toText(methodParams.get("methodName"));
			if (methodParams.has("animation"))
				methodParams2.enabled = toBoolean(methodParams.get("animation"));
			if (methodParams.has("businessParams"))
				methodParams2.label = toText(methodParams.get("businessParams"));
			// businessParams is read twice: as text to test for blankness, then as a JSONObject. A
			// string value that is not an object makes getJSONObject throw, which answers
			// HY_PARAM_ERR.
			if (StringChecks.isNotBlank(methodParams2.label)) {
				JSONObject json_params = null;
				try {
					if (methodParams.has("businessParams"))
						json_params = methodParams.getJSONObject("businessParams");
					if(json_params != null && json_params.has("sellerId"))
						methodParams2.timestamp = toLong(json_params.get("sellerId"));
					if(json_params != null && json_params.has("resId"))
						methodParams2.tag = toText(json_params.get("resId"));
				}
				catch (Exception e) {
					TaoLog.e(TAG, "pirate: businessParams parse to JSON error, businessParams=" + methodParams2.label);
					WVResult wvReslt = new WVResult();
					wvReslt.setResult("HY_PARAM_ERR");
					callback.error(wvReslt);
					return false;
				}
			}
			return true;
		}
		catch (Exception e) {
			TaoLog.e(TAG, "pirate: param parse to JSON error, param=" + methodParams.toString());
			WVResult wvReslt = new WVResult();
			wvReslt.setResult("HY_PARAM_ERR");
			callback.error(wvReslt);
			return false;
		}
	}
	
	public static long toLong(Object obj) {
		try {
			// Parses the value's text, so "42" and 42 both give 42; anything unparsable, including
			// null, gives 0.
			return Long.parseLong(obj.toString());
		}
		catch(Exception ignored) {
			return 0;
		}
	}
	
	public static boolean toBoolean(Object obj) {
		boolean value = false;
		// Only a Boolean true or the exact string "true" gives true; "TRUE" or 1 give false.
		if(obj instanceof Boolean)
			value = (Boolean)obj;
		else if(obj instanceof String) {
			if("true".equals((String)obj))
				value = true;
		}
		return value;
	}
	
	public static String toText(Object obj) {
		// Null becomes an empty string, so parsed fields are never null.
		return obj == null ? "" : obj.toString();
	}


}
