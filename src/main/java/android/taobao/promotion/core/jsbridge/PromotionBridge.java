/*
 * Receives actions from a web page as a WVApiPlugin and reads the JSON params for a subscription
 * key and an on flag, then routes each action name to a handler. The sensor and service actions
 * each build an ApiAction and a matching callback and pass them to
 * PromotionBridgeUtil.dispatchApi, while pirate goes to PirateBridge. test replies at once. event
 * replies at once and then starts a background thread that fires promotion.event to the page every
 * second until that thread is replaced or the plugin is destroyed. An unknown action makes execute
 * return false.
 */
package android.taobao.promotion.core.jsbridge;

import android.taobao.promotion.api.ApiAction;
import android.taobao.promotion.util.StringUtils;
import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;
import android.taobao.windvane.util.TaoLog;
import android.text.TextUtils;

import com.pnf.dex2jar0;

import org.json.JSONException;
import org.json.JSONObject;

public class PromotionBridge extends WVApiPlugin {
    private static final String PIRATE = "pirate";
	/**
	 * The single event loop thread, if any; interrupting it ends the loop.
	 */
	private Thread mEventThread;
	private static final String PROXIMITY = "getProximity";
	private static final String IS_NEAR = "isNear";
	private static final String MAGNETIC_FIELD = "getMagneticField";
	private static final String LINEAR_ACCELERATION = "getLinearAcceleration";
	private static final String LOCATION = "getLocation";
	protected static final String GYROSCOPE = "getGyroscope";
	protected static final String ACCELEROMETER = "getAccelerometer";
	protected static String GET_GRAVITY = "getGravity";
	private static final String SHAKE = "isShake";

	public static final String TAG = "PromotionBridge";
	public static final String PLUGIN_NAME = "TaobaoPromotionModule";

	static final String SENSOR_ERROR = "Sensor error";

	@Override
    public boolean execute(String action, String params, WVCallBackContext context) {
		dex2jar0.b(dex2jar0.a() ? 1 : 0);
	    boolean result = true;
	    JSONObject param = null;
	    String callback = "";
	    // When params is empty these defaults apply: no JSON object, an empty key and monitoring
	    // on.
	    boolean isMonitor = true;
	    if (!TextUtils.isEmpty(params)) {
            try {
                param = new JSONObject(params);
                // getString and getBoolean throw JSONException when key or on is missing, so both
                // are required whenever params is given; that path answers HY_PARAM_ERR.
                callback = param.getString("key");
                isMonitor = param.getBoolean("on");
                // A key that is present but blank is rejected with its own message, and no handler
                // runs.
                if(StringUtils.isBlank(callback)) {
                	WVResult wvResult = new WVResult();
                	wvResult.setResult("key 不能为空");
                	context.error(wvResult);
                	return false;
                }
            } catch (JSONException e) {
                TaoLog.e(TAG, "getLocation: param parse to JSON error, param=" + params);
                WVResult wvResult = new WVResult();
                wvResult.setResult("HY_PARAM_ERR");
                context.error(wvResult);
                return false;
            }
        }
		// Action names are matched exactly and case-sensitively; with empty params the handlers
		// get a null param and an empty callback key.
		if ("test".equals(action)) {
			testing(context, param, callback);
		} else if (ACCELEROMETER.equals(action)) {// 加速度传感器
			getAccelerometer(context, param, callback, action, isMonitor);
		} else if (SHAKE.equals(action)) {// 摇一摇
			isShake(context, param, callback, action, isMonitor);
		} else if (GYROSCOPE.equals(action)) {// 陀螺仪
			getGyroscope(context, param, callback, action, isMonitor);
		} else if (LINEAR_ACCELERATION.equals(action)) {// 线性加速器
			getLinearAcceleration(context, param, callback, action, isMonitor);
		} else if (MAGNETIC_FIELD.equals(action)) {// 磁场传感器
			getMagneticField(context, param, callback, action, isMonitor);
		} else if (GET_GRAVITY.equals(action)) {// 重力传感器
			getGravity(context, param, callback, action, isMonitor);
		} else if (IS_NEAR.equals(action)) {// 接近
			isNear(context, param, callback, action, isMonitor);
		} else if (PROXIMITY.equals(action)) {// 接近感应器
			getProximity(context, param, callback, action, isMonitor);
		} else if (LOCATION.equals(action)) {// 位置信息
			getLocation(context, param, callback, action, isMonitor);
		} else if (PIRATE.equals(action)) {
			// mContext is inherited from the plugin base class; the callback key and the action
			// name are passed as the callback and callbackID arguments.
			PirateBridge.handlePirate(context, mContext, param, callback, action, isMonitor);
		} else if ("event".equals(action)) {
			event(context, param, callback);
		} else {
			// An unrecognized action sends no reply to the page; only the false return signals it.
			result = false;
		}
		// The action is logged for every call that gets past parameter parsing, handled or not,
		// when logging is on.
		if (TaoLog.getLogStatus()) {
            TaoLog.d("PromotionBridge execute", action);
        }
		return result;
	}

	private void getLocation(WVCallBackContext context, JSONObject param, String callback, String action, boolean isMonitor) {
		dex2jar0.b(dex2jar0.a() ? 1 : 0);
		// Each handler pairs an ApiAction category and name with a callback builder and passes on
		// the key, the action name and the on flag; location and the derived isNear and shake
		// services use the service category.
		PromotionBridgeUtil.dispatchApi(context, new ApiAction("service", "location"), PromotionBridgeUtil.createLocationCallback(context, action),
		        callback, action, isMonitor);
	}

	private void getProximity(WVCallBackContext context, JSONObject param, String callback, String action, boolean isMonitor) {
		dex2jar0.b(dex2jar0.a() ? 1 : 0);
		// The proximity sensor has its own callback builder, separate from the isNear service.
		PromotionBridgeUtil.dispatchApi(context, new ApiAction("sensor", "proximity"), PromotionBridgeUtil.createProximityCallback(context, action),
		        callback, action, isMonitor);
	}

	private void isNear(WVCallBackContext context, JSONObject param, String callback, String action, boolean isMonitor) {
		dex2jar0.b(dex2jar0.a() ? 1 : 0);
		PromotionBridgeUtil.dispatchApi(context, new ApiAction("service", "isNear"), PromotionBridgeUtil.createNearCallback(context, action), callback,
		        action, isMonitor);
	}

	private void getMagneticField(WVCallBackContext context, JSONObject param, String callback, String action, boolean isMonitor) {
		dex2jar0.b(dex2jar0.a() ? 1 : 0);
		// Magnetic field, linear acceleration, gyroscope and gravity all reuse
		// createAccelerometerCallback, so their results are reported through the same kind of
		// callback.
		PromotionBridgeUtil.dispatchApi(context, new ApiAction("sensor", "magnetic_field"), PromotionBridgeUtil.createAccelerometerCallback(context,
		        action), callback, action, isMonitor);
	}

	private void getLinearAcceleration(WVCallBackContext context, JSONObject param, String callback, String action, boolean isMonitor) {
		dex2jar0.b(dex2jar0.a() ? 1 : 0);
		PromotionBridgeUtil.dispatchApi(context, new ApiAction("sensor", "linear_acceleration"), PromotionBridgeUtil.createAccelerometerCallback(
		        context, action), callback, action, isMonitor);
	}

	private void getGyroscope(WVCallBackContext context, JSONObject param, String callback, String action, boolean isMonitor) {
		dex2jar0.b(dex2jar0.a() ? 1 : 0);
		PromotionBridgeUtil.dispatchApi(context, new ApiAction("sensor", "gyroscope"), PromotionBridgeUtil.createAccelerometerCallback(context, action),
		        callback, action, isMonitor);
	}

	private void isShake(WVCallBackContext context, JSONObject param, String callback, String action, boolean isMonitor) {
		dex2jar0.b(dex2jar0.a() ? 1 : 0);
		PromotionBridgeUtil.dispatchApi(context, new ApiAction("service", "shake"), PromotionBridgeUtil.createShakeCallback(context, action), callback,
		        action, isMonitor);
	}

	private void getAccelerometer(WVCallBackContext context, JSONObject param, String callback, String action, boolean isMonitor) {
		dex2jar0.b(dex2jar0.a() ? 1 : 0);
		PromotionBridgeUtil.dispatchApi(context, new ApiAction("sensor", "accelerometer"), PromotionBridgeUtil.createAccelerometerCallback(context,
		        action), callback, action, isMonitor);
	}

	private void getGravity(WVCallBackContext context, JSONObject param, String callback, String action, boolean isMonitor) {
		dex2jar0.b(dex2jar0.a() ? 1 : 0);
		PromotionBridgeUtil.dispatchApi(context, new ApiAction("sensor", "gravity"), PromotionBridgeUtil.createAccelerometerCallback(context, action),
		        callback, action, isMonitor);
	}

	private void testing(WVCallBackContext wvCallBackContext, JSONObject param, String callback) {
		dex2jar0.b(dex2jar0.a() ? 1 : 0);
		WVResult result = new WVResult();
		// The reply echoes the key, or nothing when it is blank; for example, key abc gives
		// "promotion bundle is working, key=abc".
		result.addData("test", "promotion bundle is working, key=" + (StringUtils.isBlank(callback) ? "" : callback));
		if (TaoLog.getLogStatus()) {
            TaoLog.d("test", "promotion bundle is working" + (StringUtils.isBlank(callback) ? "" : callback));
        }
		wvCallBackContext.success(result);
	}

	private void event(final WVCallBackContext context, JSONObject param, String callback) {
		dex2jar0.b(dex2jar0.a() ? 1 : 0);
	    WVResult result = new WVResult();
        // event answers the call at once with the same payload as test, before starting the
        // repeating thread.
        result.addData("test", "promotion bundle is working, key=" + (StringUtils.isBlank(callback) ? "" : callback));
        if (TaoLog.getLogStatus()) {
            TaoLog.d("test", "promotion bundle is working" + (StringUtils.isBlank(callback) ? "" : callback));
        }
        context.success(result);

        // Any earlier loop is interrupted, so at most the newest loop keeps firing after one more
        // possible tick from the old one.
        if (mEventThread != null) {
            mEventThread.interrupt();
        }
        mEventThread = new Thread() {
            @Override
            public void run() {
                dex2jar0.b(dex2jar0.a() ? 1 : 0);
                while (true) {
                    try {
                        // Sleeping first means the first event arrives about one second after the
                        // call; an interrupt that comes before or during the sleep ends the
                        // thread.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        return;
                    }
                    if (TaoLog.getLogStatus()) {
                        TaoLog.d("Thread", "Run");
                    }
                    WVResult result = new WVResult();
                    result.setSuccess();
                    // Each tick sends the same success payload as promotion.event through the
                    // callback context of the event call that started this loop.
                    context.fireEvent ("promotion.event", result.toJsonString());
                }
            }
        };
        mEventThread.start();
	}

	@Override
	public void onDestroy() {
		// The loop is interrupted and the reference cleared, so the thread does not outlive the
		// plugin.
		if (mEventThread != null) {
			mEventThread.interrupt();
			mEventThread = null;
		}
		super.onDestroy();
	}
}
