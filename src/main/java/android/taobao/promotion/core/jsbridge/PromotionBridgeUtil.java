/*
 * Bridges device sensors to WindVane web pages. The create*Callback factories build ApiCallbacks
 * that turn each ApiResult into a WVResult JSON event, fired under a callback id. dispatchApi
 * starts or stops the matching PromotionApi. startApi gives such a callback to api.execute and
 * replies once through context.success or context.error, while later readings arrive as events
 * through the callback. stopApi looks the API up again by callback id and action and releases it.
 */
package android.taobao.promotion.core.jsbridge;

import android.taobao.promotion.api.ApiAction;
import android.taobao.promotion.api.ApiCallback;
import android.taobao.promotion.api.ApiResult;
import android.taobao.promotion.api.PromotionApi;
import android.taobao.promotion.exception.ApiException;
import android.taobao.promotion.exception.DeviceNotFoundException;
import android.taobao.promotion.exception.ModuleNotFoundException;
import android.taobao.promotion.service.PromotionService;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;

public class PromotionBridgeUtil {

	/**
	 * Reads x, y and z from each result. If a lookup yields null, toString throws, and the catch
	 * fires the event without setSuccess. That event holds the keys already added plus a "Sensor
	 * error" entry. For example, with x and y present and z absent, the page receives x, y and the
	 * error entry.
	 */
	public static ApiCallback createAccelerometerCallback(
			final WVCallBackContext context, final String callbackId) {
		// A new WVResult is created for every onResult call on this callback.
		ApiCallback callback = new ApiCallback() {
			@Override
			public void onResult(ApiResult apiResult) {
				final WVResult result = new WVResult();
				try {
					result.addData("x",
							apiResult.getData().get("x").toString());
					result.addData("y",
							apiResult.getData().get("y").toString());
					result.addData("z",
							apiResult.getData().get("z").toString());
					result.setSuccess();
					context.fireEvent(callbackId, result.toJsonString());
				} catch (Throwable throwable) {
					result.addData("Sensor error", "Sensor error");
					context.fireEvent(callbackId, result.toJsonString());
				}
			}
		};
		return callback;
	}

	/**
	 * Same pattern as the accelerometer callback, forwarding range and max_range, the two keys
	 * ProximityModule puts into its event data.
	 */
	public static ApiCallback createProximityCallback(
			final WVCallBackContext context, final String callbackId) {
		ApiCallback callback = new ApiCallback() {
			@Override
			public void onResult(ApiResult apiResult) {
				final WVResult result = new WVResult();
				try {
					result.addData("range",
							apiResult.getData().get("range").toString());
					result.addData("max_range",

							apiResult.getData().get("max_range").toString());
					result.setSuccess();
					context.fireEvent(callbackId, result.toJsonString());
				} catch (Throwable throwable) {
					result.addData("Sensor error", "Sensor error");
					context.fireEvent(callbackId, result.toJsonString());
				}
			}
		};
		return callback;
	}

	/**
	 * Forwards the single isNear value; a missing value takes the error path.
	 */
	public static ApiCallback createNearCallback(
			final WVCallBackContext context, final String callbackId) {
		ApiCallback callback = new ApiCallback() {
			@Override
			public void onResult(ApiResult apiResult) {
				final WVResult result = new WVResult();
				try {
					result.addData("isNear",
							apiResult.getData().get("isNear").toString());
					result.setSuccess();
					context.fireEvent(callbackId, result.toJsonString());
				} catch (Throwable throwable) {
					result.addData("Sensor error", "Sensor error");
					context.fireEvent(callbackId, result.toJsonString());
				}
			}
		};
		return callback;
	}

	/**
	 * Forwards coordinates and address as strings; if either is missing, the error event is sent
	 * instead of a success.
	 */
	public static ApiCallback createLocationCallback(
			final WVCallBackContext context, final String callbackId) {
		ApiCallback callback = new ApiCallback() {
			@Override
			public void onResult(ApiResult apiResult) {
				final WVResult result = new WVResult();
				try {
					result.addData("coordinates",
							apiResult.getData().get("coordinates").toString());
					result.addData("address",

							apiResult.getData().get("address").toString());
					result.setSuccess();
					context.fireEvent(callbackId, result.toJsonString());
				} catch (Throwable throwable) {
					result.addData("Sensor error", "Sensor error");
					context.fireEvent(callbackId, result.toJsonString());
				}
			}
		};
		return callback;
	}

	public static ApiCallback createShakeCallback(
			final WVCallBackContext context, final String callbackId) {
		ApiCallback callback = new ApiCallback() {
			@Override
			public void onResult(ApiResult apiResult) {
				final WVResult result = new WVResult();
				try {
					result.addData("isShake",
							apiResult.getData().get("isShake").toString());
					result.setSuccess();
					context.fireEvent(callbackId, result.toJsonString());
				} catch (Throwable throwable) {
					result.addData("Sensor error", "Sensor error");
					context.fireEvent(callbackId, result.toJsonString());
				}
			}
		};
		return callback;
	}

	/**
	 * With enable true the API is started with callback; with false it is stopped and callback is
	 * not used.
	 */
	public static void dispatchApi(WVCallBackContext context,
			ApiAction action, ApiCallback callback, String callbackId,
			String paramStr, boolean enable) {
		if (enable) {
			startApi(context, action, callback, callbackId, paramStr);
		} else {
			stopApi(context, action, callbackId, paramStr);
		}
	}

	/**
	 * Builds a fresh PromotionService from the web view's context on each call. Success is
	 * reported only after execute returns without throwing. When getApi returns null, neither
	 * success nor error is called, so the page gets no reply.
	 */
	public static void startApi(WVCallBackContext context, ApiAction action,
			ApiCallback callback, String callbackId, String paramStr) {
		WVResult result = new WVResult();

		PromotionService service = new PromotionService(context.getWebview()
				.getContext());
		PromotionApi api = service.getApi(callbackId, action);
		if (api != null) {
			try {
				api.execute(null, callback);
			} catch (DeviceNotFoundException ex) {
				result.setResult("不能找到相应设备");
				context.error(result);
				return;
			} catch (ModuleNotFoundException ex) {
				result.setResult("不能找到对应模块");
				context.error(result);
				return;
			} catch (ApiException ex) {
				// The APIs wrap a missing sensor (-2) or a failed start (-1) in ApiException.
				result.setResult(ex.getErrMsg());
				// The text comes from getErrMsg, which looks the code up in ERR_MSG_MAPPING, so a
				// code outside its six entries leaves the result text null.
				context.error(result);
				return;
			}
			context.success(result);
		}
	}

	/**
	 * Releases the API found for callbackId and action. Any Exception from release becomes an
	 * error reply with a fixed message, and a null lookup again sends no reply.
	 */
	public static void stopApi(WVCallBackContext context, ApiAction action,
			String callbackId, String paramStr) {
		WVResult result = new WVResult();

		PromotionService service = new PromotionService(context.getWebview()
				.getContext());
		PromotionApi api = service.getApi(callbackId, action);
		if (api != null) {
			try {
				api.release();
			} catch (Exception ex) {
				result.setResult("关闭传感器失败");
				context.error(result);
				return;
			}
			context.success(result);
		}
	}

}
